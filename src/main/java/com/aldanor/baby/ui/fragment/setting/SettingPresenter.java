package com.aldanor.baby.ui.fragment.setting;

import com.aldanor.baby.ui.base.BasePresenter;

/*
界面的 MVP 模式的控制逻辑层

 */
public interface SettingPresenter extends BasePresenter
{

	/**
	 * 功能：将本地数据装填入界面中
	 */
	void
	bindDataFromDB();

	/**
	 * 功能：个人管理界面导航
	 */
	void
	navigateToPersonalManagerPage();

	/**
	 * 功能：启动系统设置界面
	 */
	void
	navigateToStettingListPage();
}
