/*
 * Contract between the registration screen and its logic: forwards the token and phone, avatar
 * taps and choices, and the form submission.
 */
package com.aldanor.baby.ui.fragment.registerinfo;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BasePresenter;

public interface RegisterInfoPresenter extends BasePresenter {

    void bindRegisterVerifyData(@NonNull String psToken, @NonNull String phone);

    void onClickAvatar();

    void updateAvatarFromLocalPath(@NonNull String path);

    void updateAvatarFromLocalUri(@NonNull Uri uri);

    void register(@NonNull String nickname, boolean isMale, @NonNull String password);

}
