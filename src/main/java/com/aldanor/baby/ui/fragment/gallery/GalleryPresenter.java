/*
 * Declares the actions the gallery screen can ask of its presenter: refreshing, reloading stored
 * feeds, reporting progress, checking uploads and opening the search, baby-info and
 * switch-relative pages.
 */
package com.aldanor.baby.ui.fragment.gallery;

import com.aldanor.baby.ui.base.BasePresenter;

public interface GalleryPresenter extends BasePresenter {
    void refresh();

    void cancelRefresh();

    void checkUploadManager();

    void filterIsEnableSearchPhotoByTagPage();

    void navigateToBabyInfoPage();

    void navigateToSwitchRelativePage();

    void reBindData();

    void showSearchPage();

    void updateLoadMoreLocalFeed();

    void updateLocalFeed();

    void updateLocalFeedFail();

    void updateProgress(float pProgress);
}
