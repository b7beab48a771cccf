/*
 * What the relatives-list presenter needs for its data: the list adapter, loading a baby's
 * relatives from the network, a refresh, and the last requested baby id.
 */
package com.aldanor.baby.ui.fragment.galleryswitchrf;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.ui.base.BaseInteractor;

public interface GallerySwitchRFInteractor extends BaseInteractor {

    @NonNull
    RecyclerView.Adapter getRFAdapter();

    void loadSwitchRFListFromNet(@NonNull String pBabyID);

    void updateData();

    String getBabyID();
}
