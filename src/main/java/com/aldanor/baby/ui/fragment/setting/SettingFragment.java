/*
 * Shows the signed-in user's avatar, nickname and bound phone, acting as the view side of a
 * presenter that reads from the local database. onCreateView inflates the layout, binds the views
 * and creates the presenter. onResume then asks the presenter to refill the three views. Row
 * clicks go through the presenter, which calls back into the navigate methods here to start the
 * next activity.
 */
package com.aldanor.baby.ui.fragment.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;
import com.aldanor.baby.ui.activity.personal.PersonalActivity;
import com.aldanor.baby.ui.activity.settingmanager.SettingManagerActivity;
import com.aldanor.baby.ui.base.BaseFragment;

/*
个人信息界面，显示头像、昵称和绑定手机号，数据来自本地数据库
 */

public class SettingFragment extends BaseFragment implements SettingView
{

	/** 变量 *******************************************************************************/

	/** 成员变量 *************************************************************************/
	/** View ****************************************************************************/
	private View 			   mRootView;
	/** 自定义 View ****************************************************************************/
	@Bind(R.id.sdv_account_avatar)
	SimpleDraweeView 		   mSdvAvatar;

	@Bind(R.id.tv_nick_name)
	TextView 				   mTvNickname;
	@Bind(R.id.tv_phone)
	TextView 				   mTvPhone;
	/** Presenter ***********************************************************************/
	private SettingPresenter   mSettingPresenter;

	/** 方法 *******************************************************************************/

	/** 系统方法区 ***********************************************************************/
	@Override
	@Nullable
	public View
	onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		mRootView = inflater.inflate(
				R.layout.view_setting,
				container,
				false);
		// Binding has to come before any presenter callback, because the setters below write into
		// the bound fields.
		ButterKnife.bind(this, mRootView);
		initSingleTitle(mRootView, getString(R.string.personal_me));

		// The fragment passes itself twice: once as the host Fragment and once as the SettingView
		// that the presenter calls back into.
		mSettingPresenter = new SettingPresenterImpl(this, this);
		return mRootView;
	}

	@Override
	public void
	onResume()
	{
		super.onResume();
		// Reloading on every resume, rather than once at creation, lets changes made in the
		// personal info screen appear when the user comes back. The presenter already exists here
		// because onCreateView runs before onResume.
		mSettingPresenter.bindDataFromDB();
	}

	/** 方法区 **************************************************************************/
	/** 事件方法区 ***********************************************************************/
	@OnClick(R.id.ll_setting_list)
	public void
	onClickSettingList()
	{
		// The click makes a round trip through the presenter, which ends in
		// navigateToSettingListPage below.
		mSettingPresenter.navigateToStettingListPage();
	}

	@OnClick(R.id.ll_edit_personal_info)
	public void
	onClickPersonalManager()
	{
		mSettingPresenter.navigateToPersonalManagerPage();
	}

	/** 数据填充方法区 ********************************************************************/
	@Override
	public void
	setAvatar(@NonNull Uri pAvatarUri)
	{
		// Called from the presenter's bindDataFromDB with the Uri built by the interactor from the
		// stored avatar path.
		mSdvAvatar.setImageURI(pAvatarUri);
	}

	@Override
	public void
	setNickname(@NonNull String pNickname)
	{
		mTvNickname.setText(pNickname);
	}

	@Override
	public void
	setPhone(@NonNull String phone)
	{
		mTvPhone.setText(phone);
	}


	/** 界面控制方法区 *******************************************************************/
	@Override
	public void
	navigateToPersonalManagerPage()
	{
		// getActivity() returns null once the fragment is detached, so these navigate methods only
		// work while the fragment is attached.
		getActivity().startActivity(new Intent(getActivity(),
			PersonalActivity.class));
	}


	@Override
	public void
	navigateToSettingListPage()
	{
		getActivity().startActivity(new Intent(getActivity(),
				SettingManagerActivity.class));
	}
}
