/*
 * Contract for the registration logic: keep the token, phone and avatar path, show the avatar
 * choice menu, and validate and submit the registration.
 */
package com.aldanor.baby.ui.fragment.registerinfo;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BaseInteractor;

public interface RegisterInfoInteractor extends BaseInteractor {

    void bindData(@NonNull String psToken, @NonNull String phone);

    void showSwitchAvatarMenu();

    @NonNull Uri bindAvatarFromLocalPath(@NonNull String photo);

    void bindAvatarFromLocalUri(@NonNull Uri uri);

    void filterRegister(@NonNull String pNickname, boolean pIsMale, @NonNull String password);

}
