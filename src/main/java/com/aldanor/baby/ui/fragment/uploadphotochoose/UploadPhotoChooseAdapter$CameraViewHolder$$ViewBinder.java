/*
 * Wires an UploadPhotoChooseAdapter camera cell holder to its layout. bind finds the background
 * and camera views by id, requiring both, and casts them into the holder fields before the
 * holder's constructor resizes the background. unbind nulls both fields to drop the view
 * references.
 */
package com.aldanor.baby.ui.fragment.uploadphotochoose;

import android.view.View;

import butterknife.ButterKnife;

import com.aldanor.baby.R;

public class UploadPhotoChooseAdapter$CameraViewHolder$$ViewBinder<T extends UploadPhotoChooseAdapter.CameraViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_background, "field 'mSdvBackground'");
    target.mSdvBackground = finder.castView(view, R.id.sdv_background, "field 'mSdvBackground'");
    view = finder.findRequiredView(source, R.id.sdv_camera, "field 'mSdvCamera'");
    target.mSdvCamera = finder.castView(view, R.id.sdv_camera, "field 'mSdvCamera'");
  }

  @Override public void unbind(T target) {
    target.mSdvBackground = null;
    target.mSdvCamera = null;
  }
}
