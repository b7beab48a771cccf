/*
 * Turns the fragment's clicks into interactor calls and shows the interactor's outcomes on the
 * view. Each social sign-in opens the progress dialog before its SDK starts. thirdPartyLogin runs
 * once the fragment receives a sign-in order: it opens the dialog again and waits on a listener,
 * where success moves to the home screen and failure closes the dialog.
 */
package com.aldanor.baby.ui.fragment.loginchoose;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.aldanor.baby.ui.base.BasePresenterImpl;
import com.aldanor.baby.ui.base.BaseRequestListener;

public class LoginChoosePresenterImpl extends BasePresenterImpl<LoginChooseView> implements LoginChoosePresenter{
    private LoginChooseInteractor mLoginChooseInteractor;

    public LoginChoosePresenterImpl (@NonNull Fragment pFragment, @NonNull LoginChooseView pLoginChooseView) {
        super(pFragment, pLoginChooseView);    //view 是LoginChooseFragment
        mLoginChooseInteractor = new LoginChooseInteractorImpl(pFragment);
    }

    @Override
    public void onWeiboLogin() {
        mBaseView.onShowProgress();
        mLoginChooseInteractor.loginByWeibo();
    }

    @Override
    public void onQQLogin() {
        mBaseView.onShowProgress();
        mLoginChooseInteractor.loginByQQ();
    }

    @Override
    public void onWechatLogin() {
        mBaseView.onShowProgress();
        mLoginChooseInteractor.loginByWechat();
    }

    @Override
    public void onClickLoginByPhone() {
        // Phone login is navigation only, so no progress dialog is shown.
        mBaseView.navigateLoginByPhonePage();
    }

    @Override
    public void thirdPartyLogin(@NonNull String platform, @NonNull String pCode, @NonNull String pID) {
        mBaseView.onShowProgress();
        mLoginChooseInteractor.thirdPartyLogin(platform, pCode, pID, new BaseRequestListener() {

            @Override
            public void onSuccess() {
                mBaseView.navigateHomePage();
            }

            @Override
            public void onFail() {
                mBaseView.onCloseProgress();
            }

        });
    }
}
