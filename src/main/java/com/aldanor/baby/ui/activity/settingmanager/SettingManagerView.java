/*
 * View contract: the host must be able to show the settings list.
 */
package com.aldanor.baby.ui.activity.settingmanager;

import com.aldanor.baby.ui.base.BaseView;

public interface SettingManagerView
        extends BaseView {

    void showSettingListPage();
}
