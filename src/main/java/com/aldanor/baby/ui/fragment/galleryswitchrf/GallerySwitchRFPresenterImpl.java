/*
 * Presenter for the relatives screen. It builds its own GallerySwitchRFInteractorImpl and relays
 * list setup and loading to it. initView must come first, because it is what makes the interactor
 * create the adapter that later loads and refreshes fill. Opening the invite page passes the
 * current baby id ahead through a sticky event, then asks the view to navigate.
 */
package com.aldanor.baby.ui.fragment.galleryswitchrf;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;
import com.aldanor.baby.ui.fragment.invitebabycode.InviteBabyCodeFragment;

import de.greenrobot.event.EventBus;

public class GallerySwitchRFPresenterImpl extends BasePresenterImpl<GallerySwitchRFView> implements GallerySwitchRFPresenter {

    private GallerySwitchRFInteractor mGallerySwitchRFInteractor;

    public GallerySwitchRFPresenterImpl(@NonNull Context pContext, @NonNull GallerySwitchRFView pBaseView) {
        super(pContext, pBaseView);
        mGallerySwitchRFInteractor = new GallerySwitchRFInteractorImpl(pContext);
    }

    public GallerySwitchRFPresenterImpl(@NonNull Fragment pFragment, @NonNull GallerySwitchRFView pBaseView) {
        super(pFragment, pBaseView);
        mGallerySwitchRFInteractor = new GallerySwitchRFInteractorImpl(pFragment);
    }

    @Override
    public void initView(@NonNull View view) {
        initRFList();
    }

    /**
     * The adapter comes from the interactor, and the view only attaches it.
     */
    private void initRFList() {
        mBaseView.initRFList(mGallerySwitchRFInteractor.getRFAdapter());
    }

    @Override
    public void loadRFListFromNET(@NonNull String pBabyID) {
        mGallerySwitchRFInteractor.loadSwitchRFListFromNet(pBabyID);
    }

    @Override
    public void updateData() {
        mGallerySwitchRFInteractor.updateData();
    }

    @Override
    public void navigateInvitePage() {
        // Posted sticky before navigating, so the invite fragment can still receive it when it
        // registers. The id is the one from the last loadRFListFromNET call, and is null if none
        // has been made.
        EventBus.getDefault().postSticky(new InviteBabyCodeFragment.BindInviteDataOrder(mGallerySwitchRFInteractor.getBabyID()));
        mBaseView.navigateToInvitePage();
    }
}
