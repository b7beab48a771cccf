/*
 * Actions the edit-baby-info screen can ask for: load a baby from an order, go back, pick and set
 * the avatar, open the sex and birth-date choosers, and submit with the typed nickname.
 */
package com.aldanor.baby.ui.fragment.editbabyinfo;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BasePresenter;

public interface EditBabyInfoPresenter extends BasePresenter {

    void bindData(EditBabyInfoFragment.BindEditBabyInfoOrder pBindEditBabyInfoOrder);

    void onBack();

    void navigateToSelectAvatar();

    void setBabyAvatar(@NonNull Uri pAvatar);

    void showSexChooseSelector();

    void showBornChooseSelector();

    void submit(@NonNull String pNickname);

}
