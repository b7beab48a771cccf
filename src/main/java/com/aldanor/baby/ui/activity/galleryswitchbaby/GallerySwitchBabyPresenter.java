/*
 * Presenter contract for the switch-baby screen, requesting its switch page.
 */
package com.aldanor.baby.ui.activity.galleryswitchbaby;

import com.aldanor.baby.ui.base.BasePresenter;

public interface GallerySwitchBabyPresenter extends BasePresenter{
    void showSwitchBabyPage();
}
