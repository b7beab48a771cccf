package com.aldanor.baby.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.aldanor.baby.util.PathConvert;
import com.aldanor.ssyjutil.util.FileHelper;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 相机控制：打开后置摄像头、开始预览、拍照。拍照结果保存到相册目录，并通过 EventBus 发送
 * PreviewThumbnailsOrder
 */
public class CameraControl {

    /**
     * Longest side of the thumbnail sent with PreviewThumbnailsOrder, in pixels.
     */
    private static final int THUMBNAIL_SIZE = 200;

    private static CameraControl sCameraControl;

    private Camera mCamera;
    private boolean mIsPreviewing;
    /**
     * The rate of the last doStartPreview, 0 before any; used to start the preview when the
     * surface only becomes available after the camera has opened.
     */
    private float mPreviewRate;
    /**
     * Set while a takePicture is in flight; a second shot before the JPEG arrives is ignored,
     * because Camera.takePicture throws when called again before the callback.
     */
    private boolean mIsTakingPicture;

    private CameraControl() {

    }

    public static synchronized CameraControl getInstance() {
        if (sCameraControl == null) {
            sCameraControl = new CameraControl();
        }
        return sCameraControl;
    }

    /**
     * Opens the back camera and calls back once it is open. A camera left open from an earlier
     * call is released first. When the camera cannot be opened, the callback is not called.
     * Callbacks of the opened camera go to the main looper when the calling thread has none.
     */
    public synchronized void doOpenCamera(@NonNull CamOpenOverCallback pCallback) {
        _releaseCamera();
        try {
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            e.printStackTrace();
            mCamera = null;
        }
        if (mCamera == null) {
            return;
        }
        pCallback.cameraHasOpened();
    }

    /**
     * Stops the preview and releases the camera, so that other apps can open it.
     */
    public synchronized void doStopCamera() {
        _releaseCamera();
    }

    /**
     * Sets the parameters and starts the preview on the given surface. previewRate is the
     * preview's short side over its long side (0.75 for 3:4); picture and preview sizes of that
     * ratio are used when the camera offers them. Does nothing when no camera is open; with a null
     * surface the preview starts once CameraTextureView reports one.
     */
    public synchronized void doStartPreview(@Nullable SurfaceTexture pSurface, float previewRate) {
        mPreviewRate = previewRate;
        if (mCamera == null) {
            return;
        }
        if (mIsPreviewing) {
            mCamera.stopPreview();
            mIsPreviewing = false;
        }
        // The camera may open before the view's surface exists; CameraTextureView then starts the
        // preview through _onSurfaceTextureChanged.
        if (pSurface == null) {
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setPictureFormat(ImageFormat.JPEG);
            Camera.Size pictureSize = _findSizeByRate(parameters.getSupportedPictureSizes(), previewRate);
            if (pictureSize != null) {
                parameters.setPictureSize(pictureSize.width, pictureSize.height);
            }
            Camera.Size previewSize = _findSizeByRate(parameters.getSupportedPreviewSizes(), previewRate);
            if (previewSize != null) {
                parameters.setPreviewSize(previewSize.width, previewSize.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            // 竖屏显示，照片同样旋转 90 度
            parameters.setRotation(90);
            mCamera.setParameters(parameters);
            mCamera.setDisplayOrientation(90);

            mCamera.setPreviewTexture(pSurface);
            mCamera.startPreview();
            mIsPreviewing = true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes a picture; when the JPEG arrives it is saved under the app's photo folder, the preview
     * restarts, and a PreviewThumbnailsOrder with the path and a small JPEG thumbnail is posted.
     * Does nothing without a running preview or while a shot is in progress.
     */
    public synchronized void doTakePicture() {
        if (mCamera == null || !mIsPreviewing || mIsTakingPicture) {
            return;
        }
        mIsTakingPicture = true;
        try {
            mCamera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    _onPictureTaken(data, camera);
                }
            });
        } catch (RuntimeException e) {
            e.printStackTrace();
            mIsTakingPicture = false;
        }
    }

    private synchronized void _onPictureTaken(byte[] data, Camera camera) {
        mIsTakingPicture = false;
        // takePicture stops the preview; it is restarted for the next shot
        mIsPreviewing = false;
        if (camera != null && camera == mCamera) {
            try {
                camera.startPreview();
                mIsPreviewing = true;
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        if (data == null || data.length == 0) {
            return;
        }

        String photoPath = PathConvert.getAppImageDirectory().append(PathConvert.getPhotoFileName()).toString();
        if (!FileHelper.saveImage(photoPath, data)) {
            return;
        }
        EventBus.getDefault().post(new PreviewThumbnailsOrder(photoPath, _makeThumbnail(data)));
    }

    /**
     * Scales the JPEG down so its longest side is near THUMBNAIL_SIZE and encodes it as JPEG again.
     * If the data cannot be decoded, the original bytes are returned.
     */
    @NonNull
    private static byte[] _makeThumbnail(@NonNull byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        while (longSide / (sampleSize * 2) >= THUMBNAIL_SIZE) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) {
            return data;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
        bitmap.recycle();
        byte[] thumbnail = outputStream.toByteArray();
        return thumbnail.length == 0 ? data : thumbnail;
    }

    /**
     * Picks the largest size whose height / width equals the rate (camera sizes are landscape, so
     * 640x480 matches 0.75). Returns null when none matches.
     */
    @Nullable
    private static Camera.Size _findSizeByRate(@Nullable List<Camera.Size> pSizes, float pRate) {
        if (pSizes == null) {
            return null;
        }
        Camera.Size bestSize = null;
        for (Camera.Size size : pSizes) {
            if (size.width == 0) {
                continue;
            }
            float rate = (float) size.height / (float) size.width;
            if (Math.abs(rate - pRate) < 0.03f
                    && (bestSize == null || size.width * size.height > bestSize.width * bestSize.height)) {
                bestSize = size;
            }
        }
        return bestSize;
    }

    /**
     * Called by CameraTextureView when its surface becomes available (non-null) or is destroyed
     * (null): starts the preview that was waiting for a surface, or stops the one drawing into the
     * destroyed surface.
     */
    synchronized void _onSurfaceTextureChanged(@Nullable SurfaceTexture pSurface) {
        if (mCamera == null) {
            return;
        }
        if (pSurface == null) {
            if (mIsPreviewing) {
                mCamera.stopPreview();
                mIsPreviewing = false;
            }
        } else if (!mIsPreviewing && mPreviewRate > 0) {
            doStartPreview(pSurface, mPreviewRate);
        }
    }

    private void _releaseCamera() {
        if (mCamera != null) {
            if (mIsPreviewing) {
                mCamera.stopPreview();
            }
            mCamera.release();
            mCamera = null;
        }
        mIsPreviewing = false;
        mIsTakingPicture = false;
    }

    /**
     * 摄像头打开完成的回调
     */
    public interface CamOpenOverCallback {
        void cameraHasOpened();
    }

    /**
     * Posted after each shot: the saved photo's path and a small JPEG thumbnail of it.
     */
    public static class PreviewThumbnailsOrder {
        private String mPhotoPath;
        private byte[] mThumbnailisPhoto;

        public PreviewThumbnailsOrder(String pPhotoPath, byte[] pThumbnailisPhoto) {
            mPhotoPath = pPhotoPath;
            mThumbnailisPhoto = pThumbnailisPhoto;
        }

        public String getPhotoPath() {
            return mPhotoPath;
        }

        public byte[] getThumbnailisPhoto() {
            return mThumbnailisPhoto;
        }
    }
}
