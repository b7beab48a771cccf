/*
 * Presenter for the friend-detail screen, sitting between the view and an interactor it creates
 * itself. initView asks the interactor for the adapter and hands it to the view.
 * loadBabyListFromNet only delegates, so the view must call initView first for loaded data to land
 * in the adapter it shows.
 */
package com.aldanor.baby.ui.fragment.rfcirclerfinfo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;

public class RFCircleRFInfoPresenterImpl extends BasePresenterImpl<RFCircleRFInfoView> implements RFCircleRFInfoPresenter {
    private RFCircleRFInfoInteractor mRFCircleRFInfoInteractor;

    public RFCircleRFInfoPresenterImpl(@NonNull Context pContext, @NonNull RFCircleRFInfoView pBaseView) {
        super(pContext, pBaseView);
        mRFCircleRFInfoInteractor = new RFCircleRFInfoInteractorImpl(pContext);
    }

    public RFCircleRFInfoPresenterImpl(@NonNull Fragment pFragment, @NonNull RFCircleRFInfoView pBaseView) {
        super(pFragment, pBaseView);
        mRFCircleRFInfoInteractor = new RFCircleRFInfoInteractorImpl(pFragment);
    }

    @Override
    public void initView(@NonNull View view) {
        // Creates the adapter that later loads write into.
        initBabyList();
    }

    private void initBabyList() {
        mBaseView.initBabyList(mRFCircleRFInfoInteractor.getBabyAdapter());
    }

    @Override
    public void loadBabyListFromNet(@NonNull String pUserID) {
        mRFCircleRFInfoInteractor.loadBabyListFromNet(pUserID);
    }

    @Override
    public void onBack() {
        mBaseView.onBack();
    }
}
