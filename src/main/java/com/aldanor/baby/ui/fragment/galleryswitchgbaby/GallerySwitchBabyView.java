/*
 * Callbacks the switch-baby presenter uses to give the screen its list adapter and to make it go
 * back or open the create-baby and follow-code pages.
 */
package com.aldanor.baby.ui.fragment.galleryswitchgbaby;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.ui.base.BaseView;

public interface GallerySwitchBabyView extends BaseView {

    void initBabyList(@NonNull RecyclerView.Adapter pAdapter);

    void onBack();

    void navigateToCreateBabyPage();

    void navigateToInputFollowCodePage();

}
