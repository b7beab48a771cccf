/*
 * Presenter for the settings list. onBack and navigateToResetPasswordPage end in calls on the
 * view, and logout is handed to the interactor. The reset-password path first publishes the bound
 * phone for the next screen. Each constructor builds its interactor from the same Context or
 * Fragment it passes to the base class.
 */
package com.aldanor.baby.ui.fragment.settinglist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;
import com.aldanor.baby.ui.fragment.sendresetpasswordcode.SendResetPasswordCodeFragment;

import de.greenrobot.event.EventBus;

public class SettingListPresenterImpl extends BasePresenterImpl<SettingListView>
	implements SettingListPresenter
{

	private SettingListInteractor mSettingListInteractor;


	public
	SettingListPresenterImpl(@NonNull Context pContext)
	{
		super(pContext);

		mSettingListInteractor = new SettingListInteractorImpl(pContext);
	}

	public
	SettingListPresenterImpl(@NonNull Context pContext, @NonNull SettingListView pBaseView)
	{
		super(pContext, pBaseView);

		mSettingListInteractor = new SettingListInteractorImpl(pContext);
	}

	public
	SettingListPresenterImpl(@NonNull Fragment pFragment, @NonNull SettingListView pBaseView)
	{
		super(pFragment, pBaseView);

		mSettingListInteractor = new SettingListInteractorImpl(pFragment);
	}

	/**
	 * 功能：初始化界面
	 *
	 * @param view 界面的根布局
	 */
	@Override
	public void
	initView(@NonNull View view)
	{
	}

	@Override
	public void
	onBack()
	{
		mBaseView.onBack();
	}

	@Override
	public void
	logout()
	{
		mSettingListInteractor.logout();
	}

	@Override
	public void
	navigateToResetPasswordPage()
	{
		// 以 Sticky 事件把绑定手机号传给重置密码界面
		EventBus.getDefault().postSticky(
			new SendResetPasswordCodeFragment.BindPhoneOrder(mSettingListInteractor.getBindPhone())
		);
		// The post must come before the fragment swap. EventBus keeps a sticky event stored, so a
		// subscriber that registers later, after the swap, can still receive the phone.
		mBaseView.navigateToResetPasswordPage();
	}
}
