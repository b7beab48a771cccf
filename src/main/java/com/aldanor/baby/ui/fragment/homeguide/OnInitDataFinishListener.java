/*
 * Outcome callbacks of HomeGuideInteractor.initData: loading started, babies found, or none.
 */
package com.aldanor.baby.ui.fragment.homeguide;

public interface OnInitDataFinishListener {

    void onHasBaby();

    void onNullBaby();

    void onLoadRemoteData();
}
