/*
 * Connects the relative-switch screen to its interactor. initView hands the interactor's list
 * adapter to the view, and load calls are forwarded to the interactor. The interactor reports back
 * through this object's switchSuccess and onNoRelative callbacks, which either post the chosen
 * relatives and close the screen or show the empty state.
 */
package com.aldanor.baby.ui.fragment.postswitchrf;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.network.bean.PersonalInfoBean;
import com.aldanor.baby.ui.base.BasePresenterImpl;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 *
 * 切换宝宝关系的Presenter
 */

public class PostSwitchRFPresenterImpl extends BasePresenterImpl<PostSwitchRFView> implements PostSwitchRFPresenter, OnPostSwitchRFListener {

    /**
     * Built in each constructor from the same Context or Fragment that is passed to the base
     * class.
     */
    private PostSwitchRFInteractor mPostSwitchRFInteractor;

    public PostSwitchRFPresenterImpl(@NonNull Context pContext, @NonNull PostSwitchRFView pBaseView) {
        super(pContext, pBaseView);
        mPostSwitchRFInteractor = new PostSwitchRFInteractorImpl(pContext);
    }

    public PostSwitchRFPresenterImpl(@NonNull Fragment pFragment, @NonNull PostSwitchRFView pBaseView) {
        super(pFragment, pBaseView);
        mPostSwitchRFInteractor = new PostSwitchRFInteractorImpl(pFragment);
    }

    @Override
    public void initView(@NonNull View view) {
        initRFList();
    }

    /**
     * 初始化关系列表
     */
    private void initRFList(){
        mBaseView.initRFList(mPostSwitchRFInteractor.getRFAdapter());
    }

    @Override
    public void loadDataFromDB() {
        mPostSwitchRFInteractor.loadDataFromDB();
    }

    @Override
    public void loadDataFromNet(@NonNull String pBabyID, List<PersonalInfoBean> personalInfoBeans) {
        // This presenter is passed as the listener, so the interactor's results come back to
        // switchSuccess and onNoRelative below.
        mPostSwitchRFInteractor.loadDataFromNet(pBabyID, personalInfoBeans, this);


        // Set right after the load is started, without waiting for its result; onNoRelative
        // decides later whether the empty logo is shown.
        mBaseView.setNoItemWarn(mPostSwitchRFInteractor.getBabyNickname());
    }

    @Override
    public void switchSuccess() {
        // Posted as sticky, so a subscriber that registers after this screen closes still receives
        // the selected relatives.
        EventBus.getDefault().postSticky(new PostSwitchRFFragment.SwitchRFSuccessOrder(mPostSwitchRFInteractor.getSelectedRelative()));
        mBaseView.back();
    }

    @Override
    public void onNoRelative() {
        mBaseView.showNoItemLogo();
    }
}
