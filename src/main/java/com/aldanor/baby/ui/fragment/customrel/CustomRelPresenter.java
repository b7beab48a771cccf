/*
 * Presenter contract for the custom relative screen: it receives the opening order and the finish
 * tap.
 */
package com.aldanor.baby.ui.fragment.customrel;

import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BasePresenter;

public interface CustomRelPresenter extends BasePresenter {
    void bindData(final CustomRelFragment.NavigateToCustomRelPageOrder pOrder);
    void onFinish(@NonNull String pInput);
}
