package com.aldanor.baby.ui.fragment.previewuploadchoosephoto;

import android.support.annotation.NonNull;

/**
 * Callbacks through which the interactor reports photo, tag and selection state; every interactor
 * method that changes state takes one of these.
 */
public interface OnPreviewUploadChoosePhotoChangeListener {
    void showTagList();

    void hideTagList();

    void onChooseArtworkStateChange(boolean checkExistState);

    /**
     * @param chooseCountStr count of the chosen photos in string format
     * @param checkUploadState if the photo is chosen for upload
     */
    void onChoosePhotoStateChange(@NonNull String chooseCountStr, boolean checkUploadState);

    void updateTagListHeight(int visibleTagListHeight);

    void hideCopyView();

    /**
     * @param tagsStr tags info to be shown in string format
     */
    void showCopyView(@NonNull String tagsStr);

    /**
     * The index and maxCount pair feeds an "index of count" label.
     */
    void onPhotoIndexChange(int index, int maxCount, boolean animate, boolean isIndexVisibleWhenEmpty);
}
