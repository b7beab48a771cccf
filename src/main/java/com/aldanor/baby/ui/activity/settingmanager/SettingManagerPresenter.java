/*
 * Presenter contract with one action: show the settings list page.
 */
package com.aldanor.baby.ui.activity.settingmanager;

import com.aldanor.baby.ui.base.BasePresenter;

public interface SettingManagerPresenter
        extends BasePresenter {

    void showSettingListPage();
}
