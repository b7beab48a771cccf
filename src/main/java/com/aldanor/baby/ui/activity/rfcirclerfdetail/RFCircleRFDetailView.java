/*
 * View contract: the host must be able to put up the info page.
 */
package com.aldanor.baby.ui.activity.rfcirclerfdetail;

import com.aldanor.baby.ui.base.BaseView;

public interface RFCircleRFDetailView extends BaseView {

    void showRFCircleRFInfoPage();
}
