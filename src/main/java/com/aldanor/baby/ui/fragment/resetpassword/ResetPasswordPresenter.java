package com.aldanor.baby.ui.fragment.resetpassword;

import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BasePresenter;

/**
 * Presenter contract for password reset: bind phone and token, submit the new password, go back,
 * and focus the input with the keyboard.
 */
public interface ResetPasswordPresenter extends BasePresenter{

    public void bindToken(@NonNull String pPhone, @NonNull String pPSToken);

    public void postNewPassword(@NonNull String pNewPassword, @NonNull String pVerifyPassword);

    public void onBack();

    public void requestKeyboard();
}
