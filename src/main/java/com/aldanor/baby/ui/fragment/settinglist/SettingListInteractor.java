/*
 * Logout flow and bound-phone lookup used by the settings list presenter.
 */
package com.aldanor.baby.ui.fragment.settinglist;

import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BaseInteractor;

/*
界面的 MVP 模式的业务逻辑层

 */
public interface SettingListInteractor extends BaseInteractor
{

	void 	   logout();

	@NonNull
	String
	getBindPhone();
}
