/*
 * Presenter contract for the camera screen: it relays lifecycle, shutter and navigation requests
 * from the view to the data layer.
 */
package com.aldanor.baby.ui.fragment.camera;

import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BasePresenter;

/**
 * 摄像头presenter接口
 */
public interface CameraPresenter extends BasePresenter {
    void bindBabyID(long pBabyID);

    void updatePreviewPhoto();

    void updatePreviewPhoto(@NonNull String photoPath, @NonNull byte[] photoData);

    void navigateToPreviewChoosePhotoPage();

    void navigateToPreviewPhotoPage();

    void takePhoto();
}
