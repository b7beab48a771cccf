/*
 * Passes the view's calls to a CustomRelInteractorImpl that it creates from the same Context or
 * Fragment it gives the base class. bindData first shows the order's name in the view and then
 * lets the interactor keep the name and role. onFinish hands the input straight through.
 */
package com.aldanor.baby.ui.fragment.customrel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;

public class CustomRelPresenterImpl extends BasePresenterImpl<CustomRelView> implements CustomRelPresenter {
    private CustomRelInteractor mCustomRelInteractor;

    public CustomRelPresenterImpl(@NonNull Context pContext, @NonNull CustomRelView pBaseView) {
        super(pContext, pBaseView);
        mCustomRelInteractor = new CustomRelInteractorImpl(pContext);
    }

    public CustomRelPresenterImpl(@NonNull Fragment pFragment, @NonNull CustomRelView pBaseView) {
        super(pFragment, pBaseView);
        mCustomRelInteractor = new CustomRelInteractorImpl(pFragment);
    }

    /**
     * There is nothing to set up, but the fragment still calls this once after inflating.
     */
    @Override
    public void initView(@NonNull View pRootView) {
    }

    @Override
    public void bindData(final CustomRelFragment.NavigateToCustomRelPageOrder pOrder) {
        mBaseView.setRelName(pOrder.getRelName());
        mCustomRelInteractor.bindData(pOrder);
    }

    @Override
    public void onFinish(@NonNull String pInput) {
        mCustomRelInteractor.customFinish(pInput);
    }
}
