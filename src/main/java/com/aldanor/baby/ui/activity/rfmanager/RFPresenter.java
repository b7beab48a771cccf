/*
 * Presenter contract with one action: show the gallery switch page.
 */
package com.aldanor.baby.ui.activity.rfmanager;

import com.aldanor.baby.ui.base.BasePresenter;

public interface RFPresenter
        extends BasePresenter {

    void showSwitchRFPage();
}
