/*
 * Actions the registration screen forwards from its clicks: request a code, verify it, go back and
 * hide the keyboard.
 */
package com.aldanor.baby.ui.fragment.sendverifycode;

import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BasePresenter;

public interface SendVerifyCodePresenter extends BasePresenter {

    void verifyCode(@NonNull String phone, @NonNull String pVerifyCode);

    void onBack();

    void hideKeyboard();

    void sendVerifyCode(@NonNull String phone);
}
