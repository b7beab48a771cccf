/*
 * ButterKnife binder for the photo cell holder: bind finds the photo and selection-mark views by
 * ID, casts them and stores them in the holder, and unbind nulls both fields again.
 */
package com.aldanor.baby.ui.fragment.postphotochoose;

import android.view.View;

import butterknife.ButterKnife;

import com.aldanor.baby.R;

public class PostPhotoChooseAdapter$ItemViewHolder$$ViewBinder<T extends PostPhotoChooseAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_photo, "field 'mSdvPhoto'");
    target.mSdvPhoto = finder.castView(view, R.id.sdv_photo, "field 'mSdvPhoto'");
    view = finder.findRequiredView(source, R.id.sdv_select, "field 'mSdvSelect'");
    target.mSdvSelect = finder.castView(view, R.id.sdv_select, "field 'mSdvSelect'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's view references once unbound.
    target.mSdvPhoto = null;
    target.mSdvSelect = null;
  }
}
