/*
 * Declares what the presenter needs from the screen: installing the list adapter and navigating
 * back.
 */
package com.aldanor.baby.ui.fragment.switchpostbaby;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.ui.base.BaseView;

public interface SwitchPostBabyView extends BaseView {
    void initBabyList(@NonNull RecyclerView.Adapter pAdapter);

    void onBack();
}
