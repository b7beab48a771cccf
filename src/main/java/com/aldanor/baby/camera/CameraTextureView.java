package com.aldanor.baby.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * 相机预览的 TextureView，保存可用的 SurfaceTexture 供 CameraControl 预览使用
 */
public class CameraTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * Null until the view is attached to a window and its surface becomes available.
     */
    private SurfaceTexture mSurface;

    public CameraTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /**
     * Returns the surface given by the last onSurfaceTextureAvailable, or null before that or after
     * the surface was destroyed.
     */
    public SurfaceTexture _getSurfaceTexture() {
        return mSurface;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mSurface = surface;
        CameraControl.getInstance()._onSurfaceTextureChanged(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        mSurface = null;
        CameraControl.getInstance()._onSurfaceTextureChanged(null);
        // true lets the view release the surface itself
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
