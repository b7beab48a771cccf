/*
 * Actions the relatives screen asks of its presenter: load a baby's relatives from the network,
 * refresh the list, and open the invite page.
 */
package com.aldanor.baby.ui.fragment.galleryswitchrf;

import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BasePresenter;

public interface GallerySwitchRFPresenter extends BasePresenter {

    void loadRFListFromNET(@NonNull String pBabyID);

    void updateData();

    void navigateInvitePage();
}
