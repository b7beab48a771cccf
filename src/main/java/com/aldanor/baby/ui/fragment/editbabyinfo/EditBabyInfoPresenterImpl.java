/*
 * Sits between the edit screen's view and the interactor. Each view action is forwarded to the
 * interactor, and the presenter passes itself as the listener, so loaded and chosen values come
 * back through setBabyInfo, setSex and setBorn and go to the view. The interactor holds all edit
 * state; the presenter only relays.
 */
package com.aldanor.baby.ui.fragment.editbabyinfo;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;

public class EditBabyInfoPresenterImpl extends BasePresenterImpl<EditBabyInfoView> implements EditBabyInfoPresenter, OnEditBabyInfoInitDataListener {

    private EditBabyInfoInteractor mEditBabyInfoInteractor;

    public EditBabyInfoPresenterImpl(@NonNull Context pContext, @NonNull EditBabyInfoView pBaseView) {
        super(pContext, pBaseView);

        mEditBabyInfoInteractor = new EditBabyInfoInteractorImpl(pContext);
    }

    public EditBabyInfoPresenterImpl(@NonNull Fragment pFragment, @NonNull EditBabyInfoView pBaseView) {
        super(pFragment, pBaseView);

        // The interactor gets the fragment, and submit binds its requests to it.
        mEditBabyInfoInteractor = new EditBabyInfoInteractorImpl(pFragment);
    }

    @Override
    public void initView(@NonNull View view) {

    }

    @Override
    public void bindData(EditBabyInfoFragment.BindEditBabyInfoOrder pBindEditBabyInfoOrder) {
        // The presenter is passed as the listener, so the loaded row's values arrive in
        // setBabyInfo below.
        mEditBabyInfoInteractor.bindData(pBindEditBabyInfoOrder, this);
    }

    @Override
    public void onBack() {
        mEditBabyInfoInteractor.onBack();
    }

    @Override
    public void navigateToSelectAvatar() {
        mEditBabyInfoInteractor.navigateToSelectAvatar();
    }

    @Override
    public void setBabyAvatar(@NonNull Uri pAvatar) {
        // The path is stored first, then the view shows the picked image. Nothing is uploaded
        // until submit.
        mEditBabyInfoInteractor.bindAvatar(pAvatar);

        mBaseView.setBabyAvatar(pAvatar);
    }

    @Override
    public void showSexChooseSelector() {
        mEditBabyInfoInteractor.filterSexSelector(this);
    }

    @Override
    public void showBornChooseSelector() {
        mEditBabyInfoInteractor.filterBornSelector(this);
    }

    @Override
    public void submit(@NonNull String pNickname) {
        mEditBabyInfoInteractor.submit(pNickname);
    }

    @Override
    public void setBabyInfo(@NonNull Uri pAvatar, @NonNull String nickname, @NonNull String pSex, @NonNull String pBorn
            , @NonNull String pAge) {
        // Fills the form from the stored row: avatar, nickname, sex label and birth date.
        mBaseView.setBabyAvatar(pAvatar);
        mBaseView.setNickname(nickname);
        mBaseView.setSex(pSex);
        mBaseView.setBorn(pBorn);
    }

    @Override
    public void setSex(@NonNull String pSex) {
        // Dialog choices come back here and only change the shown text. The interactor keeps the
        // chosen values.
        mBaseView.setSex(pSex);
    }

    @Override
    public void setBorn(@NonNull String pBorn) {
        mBaseView.setBorn(pBorn);
    }

}
