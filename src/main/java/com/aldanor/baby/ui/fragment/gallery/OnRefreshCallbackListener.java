/*
 * Callbacks from the gallery's data side back to its screen. They update the header during
 * pull-to-refresh, start the loading indicator, toggle the empty and no-permission logos, report
 * the end of the database load, and open, ban or enable the tag search.
 */
package com.aldanor.baby.ui.fragment.gallery;

import android.net.Uri;

public interface OnRefreshCallbackListener {
    /**
     * 1. 更新下拉刷新中的后置页面背景
     * @param pHeadImgSrc
     * @param pTitle
     * @param pSubTitle
     */
    abstract void updateHeadView(Uri pHeadImgSrc, String pTitle, String pSubTitle);

    /**
     * 2. 下拉刷新中的加载提示
     */
    abstract void startProgress();

    abstract void showNoItemLogo();

    abstract void showNoPermissionLogo();

    abstract void hideNoItemLogo();

    abstract void hideNoPermissionLogo();

    abstract void loadDataFromDBFinish();

    abstract void showSearchPhotoByTagPage();

    void banSearchPhotoByTag();

    void enableSearchPhotoByTag();
}
