/*
 * Actions the personal-info screen calls on its presenter: filling the view from stored data,
 * starting the avatar, sex, area and birthday pickers, leaving, and submitting the nickname.
 */
package com.aldanor.baby.ui.fragment.personalinfomanager;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BasePresenter;

public interface PersonalInfoManagerPresenter extends BasePresenter {

    void bindDataFromDB();

    void showChangeAvatarDialog();

    void updateAvatarFromLocal(String pTempPhotoPath);

    void updateAvatarFromLocalUri(@NonNull Uri pAvatarUri);

    void onBack(@NonNull String pNickName);

    void onSwitchSex();

    void onSwitchArea();

    void onSwitchBorn();

    void post(@NonNull String pNickname);
}
