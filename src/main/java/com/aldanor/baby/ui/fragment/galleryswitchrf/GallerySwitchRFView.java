/*
 * Callbacks the relatives presenter uses to give the screen its list adapter and to open the
 * invite page.
 */
package com.aldanor.baby.ui.fragment.galleryswitchrf;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.ui.base.BaseView;

public interface GallerySwitchRFView extends BaseView {

    void initRFList(@NonNull RecyclerView.Adapter pRfAdapter);

    void navigateToInvitePage();

}
