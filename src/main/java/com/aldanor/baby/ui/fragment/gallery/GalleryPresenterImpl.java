/*
 * Presenter for the gallery screen that sits between the GalleryView and a GalleryInteractorImpl.
 * View requests are forwarded to the interactor, which receives this presenter as a listener in
 * several calls. The listener methods here, for the head view, logos, progress and search, relay
 * straight to the view. Refresh orders and drawer locking go out as EventBus posts.
 */
package com.aldanor.baby.ui.fragment.gallery;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.service.UpdateService;
import com.aldanor.baby.ui.activity.home.HomeActivity;
import com.aldanor.baby.ui.base.BasePresenterImpl;
import com.aldanor.baby.ui.fragment.galleryswitchrf.GallerySwitchRFFragment;

import de.greenrobot.event.EventBus;

public class GalleryPresenterImpl extends BasePresenterImpl<GalleryView> implements
        GalleryPresenter, OnRefreshCallbackListener {
    /**
     * Created in every constructor, so it is set before any method runs; the Fragment constructor
     * builds it from the fragment rather than from a context.
     */
    private GalleryInteractor mGalleryInteractor;

    public GalleryPresenterImpl(@NonNull Context pContext) {
        super(pContext);
        mGalleryInteractor = new GalleryInteractorImpl(pContext);
    }

    public GalleryPresenterImpl(@NonNull Context pContext, @NonNull GalleryView pBaseView) {
        super(pContext, pBaseView);
        mGalleryInteractor = new GalleryInteractorImpl(pContext);
    }

    public GalleryPresenterImpl(@NonNull Fragment pFragment, @NonNull GalleryView pBaseView) {
        super(pFragment, pBaseView);
        mGalleryInteractor = new GalleryInteractorImpl(pFragment);
    }

    /**
     * The adapter is handed to the view before the database load, so the list is already attached
     * when stored rows arrive; the refresh check follows.
     */
    @Override
    public void initView(@NonNull View view) {
        mBaseView.initPhotoList(mGalleryInteractor.getGalleryPhotoAdapter());
        mGalleryInteractor.initDataFromDB(this);
        mGalleryInteractor.filterIsNeedRefresh(this);
    }

    @Override
    public void loadDataFromDBFinish() {
    }

    /**
     * Besides the interactor's refresh check, this also posts UPDATE_GALLERY on the default
     * EventBus.
     */
    @Override
    public void refresh() {
        mGalleryInteractor.filterIsNeedRefresh(this);

        EventBus.getDefault().post(UpdateService.UpdateServiceOrder.UPDATE_GALLERY);
    }

    @Override
    public void cancelRefresh() {
        mBaseView.setIsRunProgress(false);
    }

    @Override
    public void updateProgress(float pProgress) {
        mBaseView.updateProgressView(pProgress);
    }

    /**
     * Rereads the feeds from the database and then stops the progress indicator.
     */
    @Override
    public void updateLocalFeed() {
        mGalleryInteractor.initDataFromDB(this);
        mBaseView.setIsRunProgress(false);
    }

    /**
     * On failure this clears the interactor's refreshing flag as well as stopping the progress; no
     * database reload happens.
     */
    @Override
    public void updateLocalFeedFail() {
        mGalleryInteractor.setIsRefreshing(false);
        mBaseView.setIsRunProgress(false);
    }

    @Override
    public void updateLoadMoreLocalFeed() {
        mGalleryInteractor.loadMoreFeedFromDB();
    }

    @Override
    public void checkUploadManager() {
        mGalleryInteractor.filterIsShowUploadItem();
    }

    /**
     * Repeats the last two steps of initView without attaching the adapter again.
     */
    @Override
    public void reBindData() {
        mGalleryInteractor.initDataFromDB(this);
        mGalleryInteractor.filterIsNeedRefresh(this);
    }

    @Override
    public void navigateToBabyInfoPage() {
        mGalleryInteractor.navigateToBabyInfoPage();
    }

    /**
     * The order is posted sticky, so the switch-relative page opened right after still receives
     * the baby ID and name when it registers later.
     */
    @Override
    public void navigateToSwitchRelativePage() {
        EventBus.getDefault().postSticky(
                new GallerySwitchRFFragment.GallerySwitchRFListOrder(
                        mGalleryInteractor.getBabyID(),
                        mGalleryInteractor.getBabyName(mGalleryInteractor.getBabyID()))
        );
        mBaseView.navigateToSwitchRFPage();
    }

    @Override
    public void showSearchPage() {
        // Leaves the decision to the interactor, which gets this presenter as its listener; the
        // page can then be opened through showSearchPhotoByTagPage.
        mGalleryInteractor.filterIsShowSearchPhotoByTagPage(this);
    }

    @Override
    public void filterIsEnableSearchPhotoByTagPage() {
        mGalleryInteractor.filterIsEnableShowSearchPhotoByTagPage();
    }

    @Override
    public void updateHeadView(Uri pUri, String pBabyName, String pAge) {
        mBaseView.initHeadView(pUri, pBabyName, pAge);
    }

    @Override
    public void hideNoItemLogo() {
        mBaseView.hideNoItemLogo();
    }

    @Override
    public void showNoItemLogo() {
        mBaseView.showNoItemLogo();
    }

    @Override
    public void startProgress() {
        mBaseView.setIsRunProgress(true);
    }

    @Override
    public void showNoPermissionLogo() {
        mBaseView.showNoPermissionLogo();
    }

    @Override
    public void hideNoPermissionLogo() {
        mBaseView.hideNoPermissionLogo();
    }

    @Override
    public void banSearchPhotoByTag() {
        // Locks the home drawer before banning tag search in the interactor;
        // enableSearchPhotoByTag mirrors this with an unlock.
        EventBus.getDefault().post(HomeActivity.HomeOrder.LOCK_DRAWER);
        mGalleryInteractor.banSearchPhotoByTag();
    }

    @Override
    public void enableSearchPhotoByTag() {
        EventBus.getDefault().post(HomeActivity.HomeOrder.UNLOCK_DRAWER);
        mGalleryInteractor.enableSearchPhotoByTag();
    }

    @Override
    public void showSearchPhotoByTagPage() {
        mBaseView.showSearchPage();
    }
}
