/*
 * Display contract the presenter drives: the thumbnail image, the photo count and camera start-up.
 */
package com.aldanor.baby.ui.fragment.camera;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BaseView;

/**
 * 摄像头展示层接口
 */
public interface CameraView extends BaseView {
    void updatePreviewPhoto(@NonNull Uri parse);

    void updatePreviewPhotoCount(String photoCount);

    void initCamera();
}
