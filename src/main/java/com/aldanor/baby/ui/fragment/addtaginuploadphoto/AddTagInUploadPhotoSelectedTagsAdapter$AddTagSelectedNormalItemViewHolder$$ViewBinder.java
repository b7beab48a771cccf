/*
 * Finds the required tv_tag_name view in the source and stores it, cast to the field's type, in
 * the holder's mTvTagName; unbind sets that field back to null so the holder drops its view
 * reference.
 */
package com.aldanor.baby.ui.fragment.addtaginuploadphoto;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.aldanor.baby.R;

public class AddTagInUploadPhotoSelectedTagsAdapter$AddTagSelectedNormalItemViewHolder$$ViewBinder<T extends AddTagInUploadPhotoSelectedTagsAdapter.AddTagSelectedNormalItemViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tag_name, "field 'mTvTagName'");
    target.mTvTagName = finder.castView(view, R.id.tv_tag_name, "field 'mTvTagName'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTagName = null;
  }
}
