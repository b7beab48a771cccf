/*
 * View contract: the host must be able to show the switch page.
 */
package com.aldanor.baby.ui.activity.rfmanager;

import com.aldanor.baby.ui.base.BaseView;

public interface RFView extends BaseView {

    void showSwitchRFPage();
}
