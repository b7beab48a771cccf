/*
 * View contract: the host must be able to show the tag editing page.
 */
package com.aldanor.baby.ui.activity.tagmanager;

import com.aldanor.baby.ui.base.BaseView;

public interface TagManagerView
        extends BaseView {

    void showEditTagManagerPage();
}
