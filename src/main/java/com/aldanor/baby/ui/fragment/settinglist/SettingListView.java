/*
 * Navigation callbacks that the settings list presenter calls on its fragment.
 */
package com.aldanor.baby.ui.fragment.settinglist;

import com.aldanor.baby.ui.base.BaseView;

/*
界面的 MVP 模式的界面控制层

 */
public interface SettingListView extends BaseView
{

	void 	   onBack();

	void
	navigateToResetPasswordPage();
}
