/*
 * Actions the reset-code screen forwards from user input and the lifecycle: presetting the phone,
 * sending and verifying the code, going back and focusing input.
 */
package com.aldanor.baby.ui.fragment.sendresetpasswordcode;

import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BasePresenter;

public interface SendResetPasswordCodePresenter extends BasePresenter {

    void bindPhone(@NonNull String phone);

    void sendVerifyCode(@NonNull String phone);

    void onBack();

    void verifyCode(@NonNull String phone, @NonNull String pVerifyCode);

    void requestKeyboard();
}
