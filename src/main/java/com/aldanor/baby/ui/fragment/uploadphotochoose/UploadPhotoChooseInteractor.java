/*
 * Declares the data side of the photo-choose screen: building and filling the photo grid, loading
 * and switching the baby, checking the selection before preview, back or upload, and queueing the
 * upload. Most calls report back through the listener passed in.
 */
package com.aldanor.baby.ui.fragment.uploadphotochoose;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.aldanor.baby.ui.base.BaseInteractor;

public interface UploadPhotoChooseInteractor extends BaseInteractor {

    void loadImageData(@NonNull UploadPhotoChooseAdapter photoChooseAdapter, @NonNull OnPhotoClickListener pOnPhotoClickListener);

    void initAdapter(@NonNull RecyclerView pRecyclerView, @NonNull OnPhotoClickListener pOnPhotoClickListener);

    void filterPreviewChoosePhoto(@NonNull OnNavigatePreviewChoosePhotoListener pOnNavigatePreviewChoosePhotoListener);

    void uploadPhoto(@NonNull TextView mTvUpload);

    void filterBackData(@NonNull OnFilterBackListener pOnFilterBackListener);

    void initBabyInfo(OnBabyInfoInitListener pOnBabyInfoInitListener);

    void filterBabyList(OnSwitchBabyListener pOnSwitchBabyListener);
}
