/*
 * Sits between HomeActivity and HomeInteractorImpl. Requests that only affect the view are
 * forwarded straight to the HomeView. The first-screen and upload requests go to the interactor,
 * which answers through this same object as its HomeStateChangeListener. Those answers become view
 * navigation or, for a denied upload, a toast order posted on EventBus.
 */
package com.aldanor.baby.ui.activity.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.base.BasePresenterImpl;

import de.greenrobot.event.EventBus;

public class HomePresenterImpl extends BasePresenterImpl<HomeView> implements HomePresenter,
        HomeStateChangeListener {

    private HomeInteractor mHomeInteractor;

    public HomePresenterImpl(@NonNull Context pContext, @NonNull HomeView pBaseView) {
        super(pContext, pBaseView);
        // Passing this makes the presenter the interactor's listener, so results from
        // filterLoginState come back to onLogout, nullBaby or hasBaby below.
        mHomeInteractor = new HomeInteractorImpl(pContext, this);
    }

    @Override
    public void showFirstView() {
        mHomeInteractor.filterLoginState();
    }

    @Override
    public void showGalleryView() {
        mBaseView.showGalleryView();
    }

    @Override
    public void showRFCircle() {
        mBaseView.showRFCircle();
    }

    /**
     * 显示Message
     */
    @Override
    public void showMessage() {
        mBaseView.showMessage();
    }

    @Override
    public void showMine() {
        mBaseView.showMine();
    }

    /**
     * Left empty because this presenter has no widgets of its own to set up.
     */
    @Override
    public void initView(@NonNull View view) {

    }


    @Override
    public void showGuidePage() {
        mBaseView.showGuidePage();
    }

    @Override
    public void navigateToGalleryPage() {
        mBaseView.navigateToGalleryPage();
    }

    @Override
    public void navigateToChoosePhotoPage() {
        mHomeInteractor.filterNavigateToChoosePhotoPage(this);
    }

    @Override
    public void initSearchTagPage() {
        mBaseView.initSearchTagPage();
    }

    @Override
    public void lockDrawer() {
        mBaseView.lockDrawer();
    }

    @Override
    public void unlockDrawer() {
        mBaseView.unlockDrawer();
    }

    @Override
    public void showDrawer() {
        mBaseView.showDrawer();
    }

    @Override
    public void onLogout() {
        mBaseView.navigateWelcomePage();
    }

    @Override
    public void nullBaby() {
        // Routes through this presenter's own showGuidePage, which forwards to the view.
        showGuidePage();
    }

    @Override
    public void hasBaby() {
        // A user who already has a baby goes straight to the gallery with the footer shown and
        // skips the guide.
        mBaseView.navigateToGalleryPage();
    }

    @Override
    public void havePermissionOpenUploadPage() {
        mBaseView.navigateToChoosePhotoPage();
    }

    @Override
    public void noPermissionOpenUploadPage(@NonNull String pWarn) {
        // The warning is posted as a ShowToastOrder on EventBus instead of calling the view, so
        // whichever subscriber handles that order displays it.
        EventBus.getDefault().post(new BaseActivity.ShowToastOrder(pWarn));
    }
}
