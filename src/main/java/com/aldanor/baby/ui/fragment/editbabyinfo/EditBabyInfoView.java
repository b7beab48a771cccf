/*
 * Display setters the presenter calls to show a baby's avatar, nickname, sex label and birth date.
 */
package com.aldanor.baby.ui.fragment.editbabyinfo;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BaseView;

public interface EditBabyInfoView extends BaseView {

    void setBabyAvatar(@NonNull Uri pAvatar);

    void setNickname(@NonNull String pNickname);

    void setSex(@NonNull String pSex);

    void setBorn(@NonNull String pBorn);

}
