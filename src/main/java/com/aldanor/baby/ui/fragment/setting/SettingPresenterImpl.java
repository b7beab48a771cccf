/*
 * Connects SettingView to SettingInteractor. bindDataFromDB loads the user record and pushes the
 * avatar, nickname and phone into the view, while the two navigate methods hand straight back to
 * the view. SettingFragment uses the Fragment constructor. Each constructor builds its own
 * interactor from the same Context or Fragment it passes to the base class.
 */
package com.aldanor.baby.ui.fragment.setting;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;

public class SettingPresenterImpl extends BasePresenterImpl<SettingView>
	implements SettingPresenter
{

	private SettingInteractor mSettingInteractor;

	public
	SettingPresenterImpl(@NonNull Context pContext)
	{
		super(pContext);

		mSettingInteractor = new SettingInteractorImpl(pContext);
	}

	public
	SettingPresenterImpl(@NonNull Context pContext, @NonNull SettingView pBaseView)
	{
		super(pContext, pBaseView);

		mSettingInteractor = new SettingInteractorImpl(pContext);
	}

	public
	SettingPresenterImpl(@NonNull Fragment pFragment, @NonNull SettingView pBaseView)
	{
		super(pFragment, pBaseView);

		mSettingInteractor = new SettingInteractorImpl(pFragment);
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
	bindDataFromDB()
	{
		// Loading has to come first, because the three getters below all read the record it fills.
		mSettingInteractor.bindPERSONALInformation();

		mBaseView.setAvatar(mSettingInteractor.getAvatarUri());
		mBaseView.setNickname(mSettingInteractor.getNickname());
		mBaseView.setPhone(mSettingInteractor.getPhone());
	}

	@Override
	public void
	navigateToPersonalManagerPage()
	{
		mBaseView.navigateToPersonalManagerPage();
	}


	@Override
	public void
	navigateToStettingListPage()
	{
		mBaseView.navigateToSettingListPage();
	}
}
