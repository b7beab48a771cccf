/*
 * Display callbacks the presenter uses to show the registration phone number and avatar.
 */
package com.aldanor.baby.ui.fragment.registerinfo;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BaseView;

public interface RegisterInfoView extends BaseView {

    void setPhone(@NonNull String phone);

    void setAvatar(@NonNull Uri uri);

}
