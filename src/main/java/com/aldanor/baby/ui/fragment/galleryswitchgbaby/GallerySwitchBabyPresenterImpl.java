/*
 * Presenter for the switch-baby screen. It builds its own GallerySwitchBabyInteractorImpl,
 * forwards data loading to it, and passes every navigation call straight back to the view.
 * initView gives the view the interactor's list adapter through initBabyList. bindDataFromDB and
 * loadDataFromNet only delegate and return nothing here.
 */
package com.aldanor.baby.ui.fragment.galleryswitchgbaby;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;

public class GallerySwitchBabyPresenterImpl extends BasePresenterImpl<GallerySwitchBabyView> implements GallerySwitchBabyPresenter {

    private GallerySwitchBabyInteractor mGallerySwitchBabyInteractor;

    public GallerySwitchBabyPresenterImpl(@NonNull Context pContext, @NonNull GallerySwitchBabyView pBaseView) {
        super(pContext, pBaseView);
        mGallerySwitchBabyInteractor = new GallerySwitchBabyInteractorImpl(pContext);
    }

    /**
     * The fragment form hands the fragment to the interactor, while the other constructor gives it
     * only a context.
     */
    public GallerySwitchBabyPresenterImpl(@NonNull Fragment pFragment, @NonNull GallerySwitchBabyView pBaseView) {
        super(pFragment, pBaseView);
        mGallerySwitchBabyInteractor = new GallerySwitchBabyInteractorImpl(pFragment);
    }

    @Override
    public void initView(@NonNull View view) {
        // The view argument is not used; setting up the list is the whole of the view
        // initialisation.
        initBabyList();
    }

    public void initBabyList() {
        // The adapter is fetched from the interactor at this moment and handed over, so the view
        // shows whatever that adapter holds.
        mBaseView.initBabyList(mGallerySwitchBabyInteractor.getBabyListAdapter());
    }

    @Override
    public void bindDataFromDB() {
        mGallerySwitchBabyInteractor.loadDataFromDB();
    }

    @Override
    public void loadDataFromNet() {
        mGallerySwitchBabyInteractor.loadDataFromNet();
    }

    @Override
    public void onBack() {
        mBaseView.onBack();
    }

    @Override
    public void navigateToCreateBabyPage() {
        mBaseView.navigateToCreateBabyPage();
    }

    @Override
    public void navigateToInputFollowCodePage() {
        mBaseView.navigateToInputFollowCodePage();
    }
}
