/*
 * Declares what the photo-choose fragment asks of its presenter: setting up the baby header and
 * photo grid, opening the preview, uploading, going back and switching babies.
 */
package com.aldanor.baby.ui.fragment.uploadphotochoose;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aldanor.baby.ui.base.BasePresenter;

public interface UploadPhotoChoosePresenter extends BasePresenter {

    void bindData();

    void initAdapterView(@NonNull View pView, @NonNull RecyclerView pRecyclerView);

    void chooseBaby();

    void chooseDatetime();

    void initData(@NonNull UploadPhotoChooseAdapter photoChooseAdapter);

    void navigateToPreviewUploadPhoto();

    void uploadPhoto(@NonNull TextView mTvUpload);

    void onBack();

    void initBabyInfo();

    void showSwitchBabyPage();
}
