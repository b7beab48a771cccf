/*
 * Declares the data side of the switch-baby screen: it supplies the list adapter, fills it from
 * the local database, and refreshes the data from the server.
 */
package com.aldanor.baby.ui.fragment.switchpostbaby;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.ui.base.BaseInteractor;
import com.aldanor.baby.ui.fragment.editpostinfo.EditPostInfoFragment;

public interface SwitchPostBabyInteractor extends BaseInteractor {
    @NonNull
    RecyclerView.Adapter getBabyListAdapter();

    void loadDataFromDB(EditPostInfoFragment.NavigateToSwitchBabyOrder pOrder);

    void loadDataFromNet();
}
