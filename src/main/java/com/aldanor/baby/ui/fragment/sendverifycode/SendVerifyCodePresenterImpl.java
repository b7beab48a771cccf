/*
 * Mediates between the registration view and the interactor. Each request shows a progress dialog,
 * and every listener callback closes it, adding a toast event for local input errors. A successful
 * SMS request starts a countdown that disables the request button and shows the seconds left until
 * it is re-enabled. onBack cancels that countdown.
 */
package com.aldanor.baby.ui.fragment.sendverifycode;

import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.View;

import com.aldanor.baby.R;
import com.aldanor.baby.network.si.account.sendregsms.SendRegSMSResponseData;
import com.aldanor.baby.network.si.account.verifyPhone.VerifyPhoneResponseData;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.base.BasePresenterImpl;

import de.greenrobot.event.EventBus;

public class SendVerifyCodePresenterImpl extends BasePresenterImpl<SendVerifyCodeView> implements SendVerifyCodePresenter {

    private SendVerifyCodeInteractor mSendVerifyCodeInteractor;
    /**
     * Null until the first successful SMS request, and replaced by a new timer on each later
     * success.
     */
    private CountDownTimer mCountDownTimer;

    public SendVerifyCodePresenterImpl(@NonNull Fragment pContext, @NonNull SendVerifyCodeView pBaseView) {
        super(pContext, pBaseView);
        mSendVerifyCodeInteractor = new SendVerifyCodeInteractorImpl(pContext);
    }

    @Override
    public void sendVerifyCode(@NonNull String phone) {
        mBaseView.showProgress();
        mSendVerifyCodeInteractor.sendVerifyCode(phone, new OnSendVerifyCodeFinishListener() {
            @Override
            public void onSuccess(SendRegSMSResponseData pSendRegSMSResponseData) {
                mBaseView.closeProgress();
                // Defaults to 60 seconds. A positive server time_interval overrides it, so 90
                // gives 90,000 ms, while 0 or a negative value keeps 60,000.
                long timeout = DateUtils.SECOND_IN_MILLIS * 60;
                if (pSendRegSMSResponseData.getData().getTime_interval() > 0) {
                    timeout = DateUtils.SECOND_IN_MILLIS * pSendRegSMSResponseData.getData().getTime_interval();
                }

                mCountDownTimer = new CountDownTimer(timeout, DateUtils.SECOND_IN_MILLIS) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The button is disabled again on every tick. The label subtracts one
                        // second before the integer division, so a tick with 59,990 ms left shows
                        // 58,990 / 1000 = "58s".
                        mBaseView.enableSendRegSMSBt(false);
                        //计时过程显示
                        mBaseView.setCountDownTimer((millisUntilFinished - DateUtils.SECOND_IN_MILLIS)/DateUtils.SECOND_IN_MILLIS + "s");
                    }

                    @Override
                    public void onFinish() {
                        //计时完毕时触发
                        mBaseView.setCountDownTimer(mContext.getString(R.string.obtain_verification_code));
                        mBaseView.enableSendRegSMSBt(true);

                    }
                };
                mCountDownTimer.start();
            }

            @Override
            public void onFail() {
                mBaseView.closeProgress();
            }

            @Override
            public void onPhoneError() {
                // The toast is requested by posting a ShowToastOrder event rather than being shown
                // here.
                EventBus.getDefault().post(new BaseActivity.ShowToastOrder(mContext.getString(R.string.please_input_legitimate_phone_number)));
                mBaseView.closeProgress();
            }
        });
    }

    @Override
    public void onBack() {
        // Guarded because no timer exists until a code request has succeeded; the label is reset
        // even when no countdown was running.
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
        mBaseView.setCountDownTimer(mContext.getString(R.string.obtain_verification_code));
        mBaseView.onBack();
    }

    @Override
    public void hideKeyboard() {
        mBaseView.hideKeyboard();
    }

    @Override
    public void verifyCode(@NonNull String phone, @NonNull String pVerifyCode) {
        mBaseView.showProgress();
        mSendVerifyCodeInteractor.verifyCode(phone, pVerifyCode, new OnVerifyCodeFinishListener() {
            @Override
            public void onFail() {
                mBaseView.closeProgress();
            }

            @Override
            public void onPhoneError() {
                mBaseView.closeProgress();
                EventBus.getDefault().post(new BaseActivity.ShowToastOrder(mContext.getString(R.string.please_input_legitimate_phone_number)));
            }

            @Override
            public void onSuccess(VerifyPhoneResponseData phoneResponseData) {
                // Only progress is closed here; moving on relies on the sticky event the
                // interactor posts right after this callback.
                mBaseView.closeProgress();
            }

            @Override
            public void onCodeError() {
                mBaseView.closeProgress();
                // A wrong-length code shows the enter-code prompt; this fires only when the phone
                // has already passed its check.
                EventBus.getDefault().post(new BaseActivity.ShowToastOrder(mContext.getString(R.string.please_input_verification_code)));
            }
        });
    }

    @Override
    public void initView(@NonNull View view) {
        // Called from the fragment's onCreateView after the views are bound; it sets the title and
        // focuses the phone field with the keyboard open.
        mBaseView.initToolbar(view);
        mBaseView.requestPhoneFocus();
    }
}
