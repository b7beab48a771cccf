/*
 * Sits between the reset-code fragment and the interactor. View actions are forwarded to the
 * interactor with this presenter as the listener, and listener callbacks are turned into view
 * updates. The countdown drives the button text and enablement, and a successful verification
 * opens the next page.
 */
package com.aldanor.baby.ui.fragment.sendresetpasswordcode;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;

public class SendResetPasswordCodePresenterImpl extends BasePresenterImpl<SendResetPasswordCodeView> implements SendResetPasswordCodePresenter, OnSendResetPasswordCodeListener {

    /**
     * Each constructor builds this to match what the presenter received, a context or a fragment.
     */
    private SendResetPasswordCodeInteractor mSendResetPasswordCodeInteractor;

    public SendResetPasswordCodePresenterImpl(@NonNull Context pContext) {
        super(pContext);
        mSendResetPasswordCodeInteractor = new SendResetPasswordCodeInteractorImpl(pContext);
    }

    public SendResetPasswordCodePresenterImpl(@NonNull Context pContext, @NonNull SendResetPasswordCodeView pBaseView) {
        super(pContext, pBaseView);
        mSendResetPasswordCodeInteractor = new SendResetPasswordCodeInteractorImpl(pContext);
    }

    public SendResetPasswordCodePresenterImpl(@NonNull Fragment pFragment, @NonNull SendResetPasswordCodeView pBaseView) {
        super(pFragment, pBaseView);
        mSendResetPasswordCodeInteractor = new SendResetPasswordCodeInteractorImpl(pFragment);

    }

    @Override
    public void bindPhone(@NonNull String phone) {
        // Shows the stored phone and then locks the field so the preset number cannot be edited.
        mBaseView.setPhone(mSendResetPasswordCodeInteractor.bindPhone(phone));
        mBaseView.banEditPhone();
    }

    @Override
    public void sendVerifyCode(@NonNull String phone) {
        // Passing this as the listener routes countdown and result callbacks back into the view
        // methods below.
        mSendResetPasswordCodeInteractor.sendVerifyCode(phone, this);
    }

    @Override
    public void initView(@NonNull View rootView) {

    }

    @Override
    public void onBack() {
        mBaseView.back();
    }

    @Override
    public void verifyCode(@NonNull String phone, @NonNull String pVerifyCode) {
        mSendResetPasswordCodeInteractor.verifyCode(phone, pVerifyCode, this);
    }

    @Override
    public void requestKeyboard() {
        mBaseView.requestKeyboard();
    }

    @Override
    public void onCountDownTimerChange(@NonNull String pTimeInterval) {
        mBaseView.setCountDownTimer(pTimeInterval);
    }

    @Override
    public void onCountDownTimerStateChange(boolean pState) {
        mBaseView.setEnableSendVerifyCodeBt(pState);
    }

    @Override
    public void onVerifyCodeSuccess() {
        // Only reached for a zero result code, after the token event has been posted.
        mBaseView.navigateToResetPasswordInfoPage();
    }

    @Override
    public void onVerifyFail() {

    }
}
