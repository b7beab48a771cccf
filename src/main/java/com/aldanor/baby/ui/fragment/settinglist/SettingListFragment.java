/*
 * Settings list screen with back, logout and reset-password rows. Each click goes to the
 * presenter, which either acts itself (logout) or calls back into onBack or
 * navigateToResetPasswordPage here. The presenter is built with this fragment as both host and
 * view.
 */
package com.aldanor.baby.ui.fragment.settinglist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldanor.baby.R;
import com.aldanor.baby.ui.base.BaseFragment;
import com.aldanor.baby.ui.fragment.sendresetpasswordcode.SendResetPasswordCodeFragment;

/*
设置列表的视图
 */
public class SettingListFragment extends BaseFragment implements SettingListView
{

	/** 变量 *******************************************************************************/

	/** 成员变量 *************************************************************************/
	/** View ****************************************************************************/
	private View
					  	  mRootView;
	/** Presenter ***********************************************************************/
	private SettingListPresenter mSettingListPresenter;

	/** 方法 *******************************************************************************/

	/** 系统方法区 ***********************************************************************/
	@Override
	@Nullable
	public View
	onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		mRootView = inflater.inflate(R.layout.view_setting_list, container, false);
		ButterKnife.bind(this, mRootView);
		initBarBackIconTitle(mRootView, getString(R.string.personal_setting));

		// The presenter is created after binding, but click handlers only fire after this method
		// returns, so they always find it set.
		mSettingListPresenter = new SettingListPresenterImpl(this, this);

		return mRootView;
	}

	/** 方法区 ***************************************************************************/
	/** 事件方法区 ***********************************************************************/
	@OnClick(R.id.iv_left)
	public void
	onClickBack()
	{
		mSettingListPresenter.onBack();
	}

	@OnClick(R.id.rl_logout)
	public void
	onClickLogout()
	{
		mSettingListPresenter.logout();
	}

	@OnClick(R.id.rl_reset_password)
	public void
	onClickResetPassword()
	{
		mSettingListPresenter.navigateToResetPasswordPage();
	}

	/** 数据填充方法区 *******************************************************************/
	/** 界面控制方法区 *******************************************************************/
	@Override
	public void
	onBack()
	{
		// Uses the activity's back handling, which first pops the fragment back stack if it has
		// entries, such as the one added by navigateToResetPasswordPage.
		getActivity().onBackPressed();
	}

	@Override
	public void
	navigateToResetPasswordPage()
	{
		// Replaces the fragment in the fl_base container with the reset-code screen and records
		// the step on the back stack, so Back returns to this list. The presenter posts the bound
		// phone that screen needs just before calling this.
		getFragmentManager()
			.beginTransaction().replace(R.id.fl_base, new SendResetPasswordCodeFragment())
			.addToBackStack(null)
			.commit();
	}
}
