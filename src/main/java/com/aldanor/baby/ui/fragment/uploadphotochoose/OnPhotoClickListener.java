/*
 * Callbacks a photo grid host implements: progress show and hide, new text for the selection
 * label, and a photo tap carrying list, selection, position and baby id.
 */
package com.aldanor.baby.ui.fragment.uploadphotochoose;

import android.support.annotation.NonNull;

import com.aldanor.baby.publicbean.UploadPhotoChooseItemData;

import java.util.ArrayList;

public interface OnPhotoClickListener {
    void showProgress();

    void closeProgress();

    void onCheckChoosePhoto(@NonNull String pText);

    void onPhotoClick(@NonNull ArrayList<UploadPhotoChooseItemData> pAdapterDataList, @NonNull ArrayList<UploadPhotoChooseItemData> pSelectedPhotos, int pCurrentPosition, long pBabyID);
}
