/*
 * Callbacks from the photo pager to its presenter: page and age display, photo load start and
 * finish.
 */
package com.aldanor.baby.ui.fragment.previewphoto;

import android.support.annotation.NonNull;

public interface OnPreviewListener{
    void setCurrentPage(int pCurrentPage,@NonNull String pAge);
    void onLoadingPhotoStart();
    void onLoadPhotoFinish();
}
