package com.aldanor.baby.ui.fragment.resetpassword;

import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BaseInteractor;

/**
 * Stores the phone and token for a password reset, and validates and submits a new password with
 * its confirmation.
 */
public interface ResetPasswordInteractor extends BaseInteractor{

    public void bindToken(@NonNull String pPhone, @NonNull String pPSToken);

    public void filterNewPassword(@NonNull String pNewPassword, @NonNull String pVerifyPassword);
}
