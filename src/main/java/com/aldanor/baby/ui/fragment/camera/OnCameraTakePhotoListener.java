/*
 * Callback that delivers a thumbnail Uri together with its photo count.
 */
package com.aldanor.baby.ui.fragment.camera;

import android.net.Uri;
import android.support.annotation.NonNull;

/**
 * 实时获取拍摄图片列表接口
 */
public interface OnCameraTakePhotoListener {
    void updatePreviewPhoto(@NonNull Uri pUri, @NonNull String photoCount);
}
