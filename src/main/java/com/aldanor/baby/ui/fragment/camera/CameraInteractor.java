/*
 * Data-layer contract for the camera screen: keeping a baby ID, recording shots, reporting the
 * latest thumbnail and count, triggering capture, and guarding navigation to the preview pages.
 */
package com.aldanor.baby.ui.fragment.camera;

import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BaseInteractor;

/**
 * 摄像头数据层接口
 */
public interface CameraInteractor extends BaseInteractor {
    void bindBabyID(long pBabyID);

    void updatePreviewPhoto(@NonNull OnCameraTakePhotoListener photoListener);

    void addPhotoToList(@NonNull String photoPath, @NonNull byte[] photoData, @NonNull OnCameraTakePhotoListener photoListener);

    void filterNavigateToPreviewChoosePhotoPage();

    void filterNavigateToPreviewCameraPhotoPage();

    void takePhoto();
}
