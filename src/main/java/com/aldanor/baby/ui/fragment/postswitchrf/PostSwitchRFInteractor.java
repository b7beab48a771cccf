/*
 * Contract for loading a baby's relatives, exposing the list adapter and the relatives chosen in
 * it, and building the empty-list message that names the baby.
 */
package com.aldanor.baby.ui.fragment.postswitchrf;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.network.bean.PersonalInfoBean;
import com.aldanor.baby.ui.base.BaseInteractor;

import java.util.List;

public interface PostSwitchRFInteractor extends BaseInteractor
{
	//从本地数据库获得数据
	void loadDataFromDB();

	//从网络获得数据
	void loadDataFromNet(@NonNull String pBabyID,
	                     List<PersonalInfoBean> personalInfoBeans,
	                     @NonNull OnPostSwitchRFListener postSwitchRFListener);

	//获得已选中的关系列表
	@NonNull
	List<PersonalInfoBean> getSelectedRelative();

	/**
	 * In the implementation, each call builds a new adapter and replaces the stored one.
	 */
	@NonNull
	RecyclerView.Adapter getRFAdapter();

	@NonNull
	String getBabyNickname();
}
