/*
 * Wires a photo cell holder to its layout. bind finds the photo and check mark views by id,
 * requiring both, and casts them into the holder fields, which the holder then uses to set the
 * photo height. unbind nulls both fields.
 */
package com.aldanor.baby.ui.fragment.uploadphotochoose;

import android.view.View;

import butterknife.ButterKnife;

import com.aldanor.baby.R;

public class UploadPhotoChooseAdapter$ItemViewHolder$$ViewBinder<T extends UploadPhotoChooseAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_photo, "field 'mSdvPhoto'");
    target.mSdvPhoto = finder.castView(view, R.id.sdv_photo, "field 'mSdvPhoto'");
    view = finder.findRequiredView(source, R.id.sdv_select, "field 'mSdvSelect'");
    target.mSdvSelect = finder.castView(view, R.id.sdv_select, "field 'mSdvSelect'");
  }

  @Override public void unbind(T target) {
    target.mSdvPhoto = null;
    target.mSdvSelect = null;
  }
}
