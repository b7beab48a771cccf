/*
 * Forwards the reset password fragment's calls: bindToken and postNewPassword go to an interactor
 * built from the same context or fragment the presenter got, while onBack and requestKeyboard call
 * back into the view.
 */
package com.aldanor.baby.ui.fragment.resetpassword;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;

public class ResetPasswordPresenterImpl extends BasePresenterImpl<ResetPasswordView> implements ResetPasswordPresenter {

    private ResetPasswordInteractor mResetPasswordInteractor;

    public ResetPasswordPresenterImpl(@NonNull Context pContext) {
        super(pContext);
        mResetPasswordInteractor = new ResetPasswordInteractorImpl(pContext);
    }

    public ResetPasswordPresenterImpl(@NonNull Context pContext, @NonNull ResetPasswordView pBaseView) {
        super(pContext, pBaseView);
        mResetPasswordInteractor = new ResetPasswordInteractorImpl(pContext);
    }

    public ResetPasswordPresenterImpl(@NonNull Fragment pFragment, @NonNull ResetPasswordView pBaseView) {
        super(pFragment, pBaseView);
        mResetPasswordInteractor = new ResetPasswordInteractorImpl(pFragment);
    }

    /**
     * Left empty; the fragment sets up its views itself in onCreateView.
     */
    @Override
    public void initView(@NonNull View view) {
    }

    @Override
    public void bindToken(@NonNull String pPhone, @NonNull String pPSToken) {
        mResetPasswordInteractor.bindToken(pPhone, pPSToken);
    }

    @Override
    public void onBack() {
        mBaseView.back();
    }

    @Override
    public void postNewPassword(@NonNull String pNewPassword, @NonNull String pVerifyPassword) {
        // All checks happen in the interactor, which reports failures as toast orders rather than
        // through the view.
        mResetPasswordInteractor.filterNewPassword(pNewPassword, pVerifyPassword);
    }

    @Override
    public void requestKeyboard() {
        mBaseView.requestKeyboard();
    }
}
