/*
 * Passes the registration screen's calls on to a RegisterInfoInteractorImpl and pushes results
 * back to the view. The phone and avatar are shown as soon as they are stored, and register only
 * delegates.
 */
package com.aldanor.baby.ui.fragment.registerinfo;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;

public class RegisterInfoPresenterImpl extends BasePresenterImpl<RegisterInfoView> implements
                                                                                   RegisterInfoPresenter {

    private RegisterInfoInteractor mRegisterInfoInteractor;

    public RegisterInfoPresenterImpl(@NonNull Context pContext) {
        super(pContext);
        mRegisterInfoInteractor = new RegisterInfoInteractorImpl(pContext);
    }

    public RegisterInfoPresenterImpl(@NonNull Context pContext, @NonNull RegisterInfoView pBaseView) {
        super(pContext, pBaseView);
        mRegisterInfoInteractor = new RegisterInfoInteractorImpl(pContext);
    }

    /**
     * Only this constructor gives the interactor a fragment, which the registration chain binds
     * its results to.
     */
    public RegisterInfoPresenterImpl(@NonNull Fragment pFragment, @NonNull RegisterInfoView pBaseView) {
        super(pFragment, pBaseView);
        mRegisterInfoInteractor = new RegisterInfoInteractorImpl(pFragment);
    }

    @Override
    public void initView(@NonNull View view) {
        // Nothing to do.
    }

    @Override
    public void bindRegisterVerifyData(@NonNull String psToken, @NonNull String phone) {
        mRegisterInfoInteractor.bindData(psToken, phone);
        mBaseView.setPhone(phone);
    }

    @Override
    public void onClickAvatar() {
        mRegisterInfoInteractor.showSwitchAvatarMenu();
    }

    @Override
    public void updateAvatarFromLocalPath(@NonNull String photo) {
        // A file path is shown through the file URI that the interactor builds from it.
        mBaseView.setAvatar(mRegisterInfoInteractor.bindAvatarFromLocalPath(photo));
    }

    @Override
    public void updateAvatarFromLocalUri(@NonNull Uri uri) {
        mRegisterInfoInteractor.bindAvatarFromLocalUri(uri);
        // The URI is shown unchanged, while the interactor keeps the file path resolved from it.
        mBaseView.setAvatar(uri);
    }

    @Override
    public void register(@NonNull String pNickname, boolean pIsMale, @NonNull String password) {
        mRegisterInfoInteractor.filterRegister(pNickname, pIsMale, password);
    }

}
