/*
 * Supplies the profile data for the settings screen; bindPERSONALInformation loads the record that
 * the three getters then read.
 */
package com.aldanor.baby.ui.fragment.setting;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BaseInteractor;

/*
界面的 MVP 模式的业务逻辑层
 */
public interface SettingInteractor extends BaseInteractor
{
	@NonNull
	Uri		   getAvatarUri();

	@NonNull
	String 	   getNickname();

	void 	   bindPERSONALInformation();

	@NonNull
	String 	   getPhone();
}
