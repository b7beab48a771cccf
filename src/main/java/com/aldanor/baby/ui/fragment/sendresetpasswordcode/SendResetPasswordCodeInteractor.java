/*
 * Model-side operations for the reset-code step: storing the phone, requesting an SMS code and
 * verifying it, with results reported through OnSendResetPasswordCodeListener.
 */
package com.aldanor.baby.ui.fragment.sendresetpasswordcode;

import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BaseInteractor;

public interface SendResetPasswordCodeInteractor extends BaseInteractor {

    @NonNull
    String bindPhone(@NonNull String phone);

    void sendVerifyCode(@NonNull String phone, @NonNull OnSendResetPasswordCodeListener pOnSendResetPasswordCodeListener);

    void verifyCode(@NonNull String phone, @NonNull String pVerifyCode, @NonNull OnSendResetPasswordCodeListener pOnSendResetPasswordCodeListener);
}
