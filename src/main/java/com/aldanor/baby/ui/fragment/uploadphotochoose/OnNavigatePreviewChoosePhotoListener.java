/*
 * Callback handed the full photo list, the selected subset, a position and a baby id, which is the
 * data needed to open the photo preview page.
 */
package com.aldanor.baby.ui.fragment.uploadphotochoose;

import android.support.annotation.NonNull;

import com.aldanor.baby.publicbean.UploadPhotoChooseItemData;

import java.util.ArrayList;

public interface OnNavigatePreviewChoosePhotoListener {
    void onNavigateToPreviewChoosePhotoPage(@NonNull ArrayList<UploadPhotoChooseItemData> pAdapterDataList, @NonNull ArrayList<UploadPhotoChooseItemData> pSelectedPhotos, int pCurrentPosition, long pBabyID);
}
