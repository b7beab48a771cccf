/*
 * Data side of the friend-detail screen: supplies the baby list adapter, then fills it from a
 * network lookup by user id.
 */
package com.aldanor.baby.ui.fragment.rfcirclerfinfo;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.ui.base.BaseInteractor;

public interface RFCircleRFInfoInteractor extends BaseInteractor {
    @NonNull
    RecyclerView.Adapter getBabyAdapter();

    void loadBabyListFromNet(String pUserID);
}
