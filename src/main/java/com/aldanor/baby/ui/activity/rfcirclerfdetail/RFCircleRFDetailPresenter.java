/*
 * Presenter contract whose one action asks for the info page.
 */
package com.aldanor.baby.ui.activity.rfcirclerfdetail;

import com.aldanor.baby.ui.base.BasePresenter;

public interface RFCircleRFDetailPresenter
        extends BasePresenter {

    void showRFCircleRFInfoPage();
}
