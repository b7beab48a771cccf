/*
 * Callbacks the presenter drives: receive the baby list adapter to attach, and leave the screen.
 */
package com.aldanor.baby.ui.fragment.rfcirclerfinfo;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.ui.base.BaseView;

public interface RFCircleRFInfoView extends BaseView {
    void initBabyList(@NonNull RecyclerView.Adapter pAdapter);
    void onBack();
}
