/*
 * Presenter contract with one action: show the tag editing page.
 */
package com.aldanor.baby.ui.activity.tagmanager;

import com.aldanor.baby.ui.base.BasePresenter;

public interface TagManagerPresenter
        extends BasePresenter {

    void showEditTagManagerPage();
}
