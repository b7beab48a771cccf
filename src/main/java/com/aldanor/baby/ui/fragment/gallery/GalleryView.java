/*
 * Callbacks a presenter uses to drive the gallery screen. They cover page navigation, attaching
 * the photo list adapter, pull progress, showing or hiding the empty and no-permission logos,
 * setting the header image with its title and subtitle, and refreshing the photo list.
 */
package com.aldanor.baby.ui.fragment.gallery;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.ui.base.BaseView;

public interface GalleryView extends BaseView{

    //region 0.页面跳转
    void navigateToSwitchRFPage();

    /**
     * 跳转搜索
     */
    void showSearchPage();
    //endregion

    void initPhotoList(@NonNull RecyclerView.Adapter photoListAdapter);

    void updateProgressView(float pProgress);

    void setIsRunProgress(boolean pIsNeedRun);

    void showNoItemLogo();

    void showNoPermissionLogo();

    void hideNoItemLogo();

    void hideNoPermissionLogo();

    void initHeadView(@NonNull Uri pHeadImgSrc,@NonNull String pTitle,@NonNull String pSubTitle);

    void notifyPhotoListUpdate();
}
