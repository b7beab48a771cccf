/*
 * ButterKnife binder for the camera cell holder: bind looks up the background and camera views by
 * ID, casts them and stores them in the holder's fields, and unbind clears both fields.
 */
package com.aldanor.baby.ui.fragment.postphotochoose;

import android.view.View;

import butterknife.ButterKnife;

import com.aldanor.baby.R;

public class PostPhotoChooseAdapter$CameraViewHolder$$ViewBinder<T extends PostPhotoChooseAdapter.CameraViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the layout lacks the ID, so a missing
    // view fails at bind time.
    view = finder.findRequiredView(source, R.id.sdv_background, "field 'mSdvBackground'");
    target.mSdvBackground = finder.castView(view, R.id.sdv_background, "field 'mSdvBackground'");
    view = finder.findRequiredView(source, R.id.sdv_camera, "field 'mSdvCamera'");
    target.mSdvCamera = finder.castView(view, R.id.sdv_camera, "field 'mSdvCamera'");
  }

  @Override
  public void unbind(T target) {
    target.mSdvBackground = null;
    target.mSdvCamera = null;
  }
}
