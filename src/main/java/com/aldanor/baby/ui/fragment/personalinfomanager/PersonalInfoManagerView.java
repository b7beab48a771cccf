/*
 * Setters the presenter uses to fill the personal-info screen. Every setter except setAvatar and
 * setShowResetPassword receives display-ready text, and setArea gets province and city joined by a
 * space.
 */
package com.aldanor.baby.ui.fragment.personalinfomanager;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BaseView;

public interface PersonalInfoManagerView extends BaseView {

    void setPhone(@NonNull String pPhone);

    void setAvatar(@NonNull Uri pAvatar);

    void setSex(@NonNull String pSex);

    void setNickname(@NonNull String pNickname);

    void setBorn(@NonNull String pBorn);

    void setArea(@NonNull String pArea);

    void setShowResetPassword(boolean pShowResetPassword);
}
