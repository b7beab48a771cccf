/*
 * Supplies the baby list adapter and fills it from the database or the network. The implementation
 * needs the adapter fetched before loading.
 */
package com.aldanor.baby.ui.fragment.galleryswitchgbaby;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.ui.base.BaseInteractor;

public interface GallerySwitchBabyInteractor extends BaseInteractor{
    @NonNull
    RecyclerView.Adapter getBabyListAdapter();

    void loadDataFromDB();

    void loadDataFromNet();
}
