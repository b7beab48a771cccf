/*
 * Presenter for the personal-info screen. It passes user actions to a
 * PersonalInfoManagerInteractorImpl and pushes the results into the view. Picker results come back
 * through the OnPersonalInfoManagerListener methods, which it implements and hands to the
 * interactor as this. Saving, dialogs and navigation are handled inside the interactor.
 */
package com.aldanor.baby.ui.fragment.personalinfomanager;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;

public class PersonalInfoManagerPresenterImpl extends BasePresenterImpl<PersonalInfoManagerView> implements PersonalInfoManagerPresenter, OnPersonalInfoManagerListener {

    private PersonalInfoManagerInteractor mPersonalInfoManagerInteractor;

    public PersonalInfoManagerPresenterImpl(@NonNull Context pContext) {
        super(pContext);
        // The interactor loads the stored profile record in its constructor, so the record is
        // ready before any view call.
        mPersonalInfoManagerInteractor = new PersonalInfoManagerInteractorImpl(pContext);
    }

    public PersonalInfoManagerPresenterImpl(@NonNull Context pContext, @NonNull PersonalInfoManagerView
            pBaseView) {
        super(pContext, pBaseView);
        mPersonalInfoManagerInteractor = new PersonalInfoManagerInteractorImpl(pContext);
    }

    /**
     * Only this constructor hands the fragment to the interactor, which post uses to bind its
     * requests to the fragment's lifecycle.
     */
    public PersonalInfoManagerPresenterImpl(@NonNull Fragment pFragment, @NonNull PersonalInfoManagerView
            pBaseView) {
        super(pFragment, pBaseView);
        mPersonalInfoManagerInteractor = new PersonalInfoManagerInteractorImpl(pFragment);
    }

    @Override
    public void initView(@NonNull View view) {

    }

    @Override
    public void bindDataFromDB() {
        // Every value comes from the stored record, so calling this again after picking shows the
        // saved values, not the picks.
        mBaseView.setAvatar(mPersonalInfoManagerInteractor.getAvatarUri());
        mBaseView.setPhone(mPersonalInfoManagerInteractor.getPhone());
        mBaseView.setSex(mPersonalInfoManagerInteractor.getSex());
        mBaseView.setShowResetPassword(mPersonalInfoManagerInteractor.getIsShowResetPassword());
        mBaseView.setNickname(mPersonalInfoManagerInteractor.getNickname());
        mBaseView.setArea(mPersonalInfoManagerInteractor.getArea());
        mBaseView.setBorn(mPersonalInfoManagerInteractor.getBorn());
    }

    @Override
    public void showChangeAvatarDialog() {
        mPersonalInfoManagerInteractor.buildChangeAvatarDialog();
    }

    @Override
    public void updateAvatarFromLocal(String pTempPhotoPath) {
        mBaseView.setAvatar(mPersonalInfoManagerInteractor.bindAvatarFromLocalPath(pTempPhotoPath));
    }

    @Override
    public void updateAvatarFromLocalUri(@NonNull Uri pAvatarUri) {
        mPersonalInfoManagerInteractor.bindAvatarFromLocalUri(pAvatarUri);
        // The view shows the content Uri directly, while the interactor keeps the resolved file
        // path.
        mBaseView.setAvatar(pAvatarUri);
    }

    @Override
    public void onBack(@NonNull String pNickName) {
        mPersonalInfoManagerInteractor.filterBack(pNickName);
    }

    @Override
    public void onSwitchSex() {
        mPersonalInfoManagerInteractor.filterSwitchSex(this);
    }

    @Override
    public void onSwitchArea() {
        mPersonalInfoManagerInteractor.filterSwitchArea(this);
    }

    @Override
    public void onSwitchBorn() {
        mPersonalInfoManagerInteractor.filterSwitchBorn(this);
    }

    @Override
    public void post(@NonNull String pNickname) {
        mPersonalInfoManagerInteractor.post(pNickname);
    }

    @Override
    public void onSwitchSexFinish(@NonNull String pSex) {
        mBaseView.setSex(pSex);
    }

    @Override
    public void onSwitchAreaFinish(@NonNull String province) {
        mBaseView.setArea(province);
    }

    @Override
    public void onSwitchBornFinish(@NonNull String pBorn) {
        mBaseView.setBorn(pBorn);
    }
}
