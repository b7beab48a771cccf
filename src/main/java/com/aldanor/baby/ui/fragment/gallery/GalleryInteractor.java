/*
 * Declares the data operations a gallery presenter relies on: loading and paging the feed from the
 * local database, refresh checks reported through an OnRefreshCallbackListener, looking up the
 * baby's id and name, providing the photo adapter, and enabling or banning search by tag.
 */
package com.aldanor.baby.ui.fragment.gallery;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.ui.base.BaseInteractor;

public interface GalleryInteractor extends BaseInteractor {
    void initDataFromDB(@NonNull OnRefreshCallbackListener pOnRefreshCallbackListener);
    @NonNull
    String getBabyID();
    @NonNull
    String getBabyName(@NonNull String pBabyID);
    void filterIsNeedRefresh(@NonNull OnRefreshCallbackListener pOnRefreshCallbackListener);
    void loadMoreFeedFromDB();
    void filterIsShowUploadItem();
    void setIsRefreshing(boolean isRefreshing);
    @NonNull
    RecyclerView.Adapter getGalleryPhotoAdapter();
    void filterIsEnableShowSearchPhotoByTagPage();
    void enableSearchPhotoByTag();
    void banSearchPhotoByTag();
    void filterIsShowSearchPhotoByTagPage(@NonNull OnRefreshCallbackListener pOnRefreshCallbackListener);
    void navigateToBabyInfoPage();
}
