/*
 * Drives the feed-circle screen by forwarding view actions to an RFCircleInteractor and turning
 * its callbacks back into view calls. The interactor supplies the adapter. This object passes
 * itself as the listener to refreshData, loadMore and filterRFPermission, and receives the results
 * through its callback methods.
 */
package com.aldanor.baby.ui.fragment.rfcircle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.base.BasePresenterImpl;

import de.greenrobot.event.EventBus;

public class RFCirclePresenterImpl extends BasePresenterImpl<RFCircleView> implements RFCirclePresenter, OnRFCircleRefreshListener {

    private RFCircleInteractor mRFCircleInteractor;

    public RFCirclePresenterImpl(@NonNull Context pContext, @NonNull RFCircleView pBaseView) {
        super(pContext, pBaseView);
        mRFCircleInteractor = new RFCircleInteractorImpl(pContext);
    }

    public RFCirclePresenterImpl(@NonNull Fragment pFragment, @NonNull RFCircleView pBaseView) {
        super(pFragment, pBaseView);
        mRFCircleInteractor = new RFCircleInteractorImpl(pFragment);
    }

    /**
     * initList runs first, so the view has the interactor's adapter before refreshData starts
     * loading.
     */
    @Override
    public void initView(@NonNull View view) {

        initList();

        refreshData();
    }

    /**
     * 刷新数据
     */
    public void refreshData() {

        mBaseView.setRefreshing();

        mRFCircleInteractor.refreshData(this);
    }

    /**
     * 初始化列表
     */
    public void initList() {

        mBaseView.initRFList(mRFCircleInteractor.getRFAdapter());
    }

    @Override
    public void refresh() {

        refreshData();
    }

    @Override
    public void loadMore() {
        mRFCircleInteractor.loadMore(this);
    }

    @Override
    public void navigateToPostPage() {

        mRFCircleInteractor.filterRFPermission(this);
    }

    @Override
    public void onRefreshSuccess() {

        mBaseView.closeRefreshProgress();
    }

    /**
     * Success and failure both only stop the spinner; neither one touches the list here.
     */
    @Override
    public void onRefreshFail() {

        mBaseView.closeRefreshProgress();
    }

    @Override
    public void havePermissionOpenUploadPage() {

        mBaseView.navigateToPostPage();
    }

    /**
     * The warning is shown as a toast through an EventBus order instead of through the view.
     */
    @Override
    public void noPermissionOpenUploadPage(@NonNull String pWarn) {

        EventBus.getDefault().post(new BaseActivity.ShowToastOrder(pWarn));
    }
}
