/*
 * Data and action layer behind the personal-info presenter. Its getters supply the display values,
 * the avatar methods turn a chosen Uri or local path into the avatar, and the action methods
 * handle back, save and the three pickers.
 */
package com.aldanor.baby.ui.fragment.personalinfomanager;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BaseInteractor;

public interface PersonalInfoManagerInteractor extends BaseInteractor {

    void bindAvatarFromLocalUri(@NonNull Uri pImageUri);

    @NonNull
    Uri bindAvatarFromLocalPath(String pImagePath);

    @NonNull
    Uri getAvatarUri();

    @NonNull
    String getPhone();

    @NonNull
    String getNickname();

    @NonNull
    String getSex();

    @NonNull
    String getArea();

    @NonNull
    String getBorn();

    void filterBack(@NonNull String pNickname);

    void buildChangeAvatarDialog();

    /**
     * Each picker method takes the listener whose matching onSwitch…Finish method receives the
     * chosen value as a string.
     */
    void filterSwitchSex(@NonNull OnPersonalInfoManagerListener pListener);

    void filterSwitchArea(@NonNull OnPersonalInfoManagerListener pListener);

    void filterSwitchBorn(@NonNull OnPersonalInfoManagerListener pListener);

    void post(@NonNull String pNickname);

    boolean getIsShowResetPassword();

}
