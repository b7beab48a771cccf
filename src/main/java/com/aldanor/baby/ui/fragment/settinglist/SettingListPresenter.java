/*
 * Actions that the settings list view forwards: going back, logging out and opening reset
 * password.
 */
package com.aldanor.baby.ui.fragment.settinglist;

import com.aldanor.baby.ui.base.BasePresenter;

/*
界面的 MVP 模式的控制逻辑层

 */
public interface SettingListPresenter extends BasePresenter
{

	void 	   onBack();

	void 	   logout();

	void 	   navigateToResetPasswordPage();
}
