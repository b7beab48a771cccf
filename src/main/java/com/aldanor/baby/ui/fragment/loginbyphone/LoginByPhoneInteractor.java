/*
 * Contract for checking a phone number and password and logging in, with the results reported
 * through the given OnLoginFinishedListener.
 */
package com.aldanor.baby.ui.fragment.loginbyphone;

import android.support.annotation.NonNull;

import com.aldanor.baby.ui.fragment.loginchoose.OnLoginFinishedListener;

public interface LoginByPhoneInteractor {
    void loginByPhone(@NonNull final String phone,
                      @NonNull final String password,
                      @NonNull final OnLoginFinishedListener onLoginFinishedListener);
}
