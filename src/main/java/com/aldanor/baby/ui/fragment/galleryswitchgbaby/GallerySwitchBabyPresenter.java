/*
 * What the switch-baby screen asks its presenter to do: load data from the database or the
 * network, go back, and open other pages.
 */
package com.aldanor.baby.ui.fragment.galleryswitchgbaby;

import com.aldanor.baby.ui.base.BasePresenter;

public interface GallerySwitchBabyPresenter extends BasePresenter {

    void bindDataFromDB();

    void loadDataFromNet();

    void onBack();

    void navigateToCreateBabyPage();

    void navigateToInputFollowCodePage();
}
