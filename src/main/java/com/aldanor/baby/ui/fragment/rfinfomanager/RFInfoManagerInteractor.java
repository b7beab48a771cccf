/*
 * Contract for the member-data layer: bindUserData stores the member, the getters derive display
 * values and permissions from it, and bindRelType and bindRel change it and send the change.
 */
package com.aldanor.baby.ui.fragment.rfinfomanager;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BaseInteractor;

public interface RFInfoManagerInteractor extends BaseInteractor{


    void bindUserData(RFInfoManagerFragment.NavigateRFInfoOrder pOrder);

    @NonNull
    Uri getUserAvatar();

    boolean getRelType();

    boolean getRelTypeEnable();

    @NonNull String getRelName();

    @NonNull String getRelRole();

    void bindRelType(boolean isChecked);


    void bindRel(@NonNull String pRelName, @NonNull String pRelRole);

    boolean getRelNameEnable();

    int getRelNameColor();

    int getVisibilyState();
}
