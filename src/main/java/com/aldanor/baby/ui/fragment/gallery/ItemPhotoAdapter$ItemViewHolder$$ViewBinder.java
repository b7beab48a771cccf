/*
 * Binds the sdv_photo view of an inflated photo item to the holder's mSdvPhoto field.
 * findRequiredView fails with the given field description when the id is absent, and unbind sets
 * the field back to null.
 */
package com.aldanor.baby.ui.fragment.gallery;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;

public class ItemPhotoAdapter$ItemViewHolder$$ViewBinder<T extends ItemPhotoAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_photo, "field 'mSdvPhoto'");
    target.mSdvPhoto = finder.<SimpleDraweeView>castView(view, R.id.sdv_photo, "field 'mSdvPhoto'");
  }

  @Override
  public void unbind(T target) {
    target.mSdvPhoto = null;
  }
}
