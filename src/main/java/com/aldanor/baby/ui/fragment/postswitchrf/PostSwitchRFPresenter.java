/*
 * Presenter contract for the relative-picking screen: a network load for a baby together with
 * earlier selections, a database load entry point, and finishing the choice.
 */
package com.aldanor.baby.ui.fragment.postswitchrf;

import android.support.annotation.NonNull;

import com.aldanor.baby.network.bean.PersonalInfoBean;
import com.aldanor.baby.ui.base.BasePresenter;

import java.util.List;

public interface PostSwitchRFPresenter extends BasePresenter
{
	////////////////////////////////////////////////////////////////
	//初始化数据

	//初始化数据
	void loadDataFromDB();

	void loadDataFromNet(@NonNull String pBabyID,
	                     List<PersonalInfoBean> personalInfoBeans);

	////////////////////////////////////////////////////////////////
	//点击事件

	//完成选择
	void switchSuccess();
}
