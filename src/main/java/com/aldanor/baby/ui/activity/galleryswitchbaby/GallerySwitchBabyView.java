/*
 * View contract: the host shows the switch-baby page on request.
 */
package com.aldanor.baby.ui.activity.galleryswitchbaby;

import com.aldanor.baby.ui.base.BaseView;

public interface GallerySwitchBabyView extends BaseView{
    void showSwitchBabyPage();
}
