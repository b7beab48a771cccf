/*
 * Actions the friend-detail view forwards: start the baby list load for a user, and go back.
 */
package com.aldanor.baby.ui.fragment.rfcirclerfinfo;

import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BasePresenter;

public interface RFCircleRFInfoPresenter extends BasePresenter {
    void loadBabyListFromNet(@NonNull String pUserID);

    void onBack();
}
