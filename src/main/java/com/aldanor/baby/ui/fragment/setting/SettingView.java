package com.aldanor.baby.ui.fragment.setting;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BaseView;

/*
界面的 MVP 模式的界面控制层

 */
public interface SettingView extends BaseView
{

	/**
	 * 功能：设置头像
	 */
	void 	   setAvatar(@NonNull Uri pAvatarUri);

	/**
	 * 功能：设置用户昵称
	 */
	void 	   setNickname(@NonNull String pNickname);

	/**
	 * 功能：设置绑定手机号
	 */
	void 	   setPhone(@NonNull String phone);

	/**
	 * 功能：启动系统设置界面
	 */
	void
	navigateToSettingListPage();

	/**
	 * 功能：启动个人管理界面
	 */
	void
	navigateToPersonalManagerPage();
}
