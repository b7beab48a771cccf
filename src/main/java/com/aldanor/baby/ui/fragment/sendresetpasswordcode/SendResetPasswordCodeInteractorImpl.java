/*
 * Performs the network work for the reset-code step and turns replies into listener callbacks.
 * Sending a code builds a request with the phone and device model, and on success starts a
 * countdown that disables the send button and shows the remaining seconds until it finishes.
 * Verifying a code posts a sticky BindPSTokenOrder with the returned token and phone when the
 * server accepts it, then signals success; any other result code signals failure. Request errors
 * in both calls go to BaseErrorAction instead of the listener.
 */
package com.aldanor.baby.ui.fragment.sendresetpasswordcode;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.aldanor.baby.R;
import com.aldanor.baby.network.si.BaseErrorAction;
import com.aldanor.baby.network.si.account.sendpasswordsms.AccountSendPasswordSMSRequestData;
import com.aldanor.baby.network.si.account.sendpasswordsms.AccountSendPasswordSMSResponseData;
import com.aldanor.baby.network.si.account.sendpasswordsms.SIAccountSendPasswordSMS;
import com.aldanor.baby.network.si.account.verifypasswordcode.AccountVerifyPasswordCodeRequestData;
import com.aldanor.baby.network.si.account.verifypasswordcode.AccountVerifyPasswordCodeResponseData;
import com.aldanor.baby.network.si.account.verifypasswordcode.SIAccountVerifyPasswordCode;
import com.aldanor.baby.ui.base.BaseInteractorImpl;
import com.aldanor.baby.ui.fragment.resetpassword.ResetPasswordFragment;
import com.aldanor.ssyjutil.util.DeviceTools;

import de.greenrobot.event.EventBus;

import rx.functions.Action1;

public class SendResetPasswordCodeInteractorImpl extends BaseInteractorImpl implements SendResetPasswordCodeInteractor {

    /**
     * Holds the most recently started countdown; each successful send replaces the reference.
     */
    public CountDownTimer mCountDownTimer;
    private String mPhone;

    public SendResetPasswordCodeInteractorImpl(@NonNull Context pContext) {
        super(pContext);
    }

    public SendResetPasswordCodeInteractorImpl(@NonNull Fragment pFragment) {
        super(pFragment);
    }

    @NonNull
    @Override
    public String bindPhone(@NonNull String phone) {
        // Only stores and echoes the phone; no request is made here.
        mPhone = phone;
        return mPhone;
    }

    @Override
    public void sendVerifyCode(@NonNull String phone, @NonNull final OnSendResetPasswordCodeListener pOnSendResetPasswordCodeListener) {
        AccountSendPasswordSMSRequestData accountSendPasswordSMSRequestData = new AccountSendPasswordSMSRequestData();
        accountSendPasswordSMSRequestData.setPhone(phone);
        accountSendPasswordSMSRequestData.setDevice_name(DeviceTools.getModel());
        SIAccountSendPasswordSMS siAccountSendPasswordSMS = new SIAccountSendPasswordSMS(mFragment, accountSendPasswordSMSRequestData);
        siAccountSendPasswordSMS.sendResetPasswordCode().subscribe(new Action1<AccountSendPasswordSMSResponseData>() {
            @Override
            public void call(AccountSendPasswordSMSResponseData accountSendPasswordSMSResponseData) {
                // The server interval is in seconds, and zero or negative falls back to 60 s. For
                // example, 90 becomes 90000 ms and 0 becomes 60000 ms.
                long time = accountSendPasswordSMSResponseData.getData().getTime_interval() <= 0 ? 60 * 1000 : accountSendPasswordSMSResponseData.getData().getTime_interval() * 1000;
                mCountDownTimer = new CountDownTimer(time, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Disabling the button on every tick keeps it locked for the whole
                        // countdown.
                        pOnSendResetPasswordCodeListener.onCountDownTimerStateChange(false);
                        // One second is subtracted before integer division, so 60000 ms remaining
                        // shows as 59s and the last ticks read 0s.
                        pOnSendResetPasswordCodeListener.onCountDownTimerChange(String.valueOf((millisUntilFinished - 1000) / 1000) + "s");
                    }

                    @Override
                    public void onFinish() {
                        // Restores the button's normal label before re-enabling it.
                        pOnSendResetPasswordCodeListener.onCountDownTimerChange(mContext.getString(R.string.obtain_verification_code));
                        pOnSendResetPasswordCodeListener.onCountDownTimerStateChange(true);
                    }
                }.start();
            }
        }, new BaseErrorAction());
    }

    @Override
    public void verifyCode(@NonNull final String phone, @NonNull String pVerifyCode, @NonNull final OnSendResetPasswordCodeListener pOnSendResetPasswordCodeListener) {
        AccountVerifyPasswordCodeRequestData accountVerifyPasswordCodeRequestData = new AccountVerifyPasswordCodeRequestData();
        accountVerifyPasswordCodeRequestData.setPhone(phone);
        accountVerifyPasswordCodeRequestData.setCode(pVerifyCode);
        SIAccountVerifyPasswordCode siAccountVerifyPasswordCode = new SIAccountVerifyPasswordCode(mFragment, accountVerifyPasswordCodeRequestData);
        siAccountVerifyPasswordCode.verifyPasswordCode().subscribe(new Action1<AccountVerifyPasswordCodeResponseData>() {
            @Override
            public void call(AccountVerifyPasswordCodeResponseData accountVerifyPasswordCodeResponseData) {
                // A zero result code is the only success case.
                if (0 == accountVerifyPasswordCodeResponseData.getRetCode()) {
                    // This is posted before the success callback navigates away, so the token and
                    // phone are already waiting when the reset page comes up.
                    EventBus.getDefault().postSticky(new ResetPasswordFragment.BindPSTokenOrder(accountVerifyPasswordCodeResponseData.getData().getPs_token(), phone));
                    pOnSendResetPasswordCodeListener.onVerifyCodeSuccess();
                } else {
                    pOnSendResetPasswordCodeListener.onVerifyFail();
                }
            }
        }, new BaseErrorAction());
    }
}
