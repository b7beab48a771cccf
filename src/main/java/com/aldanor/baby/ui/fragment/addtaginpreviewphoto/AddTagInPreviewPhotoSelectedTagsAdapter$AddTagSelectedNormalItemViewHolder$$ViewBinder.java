/*
 * Binds a selected-tag row holder: it finds the required tv_tag_name view in the row, casts it to
 * a TextView and stores it in mTvTagName, and it clears that field on unbind.
 */
package com.aldanor.baby.ui.fragment.addtaginpreviewphoto;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aldanor.baby.R;

public class AddTagInPreviewPhotoSelectedTagsAdapter$AddTagSelectedNormalItemViewHolder$$ViewBinder<T extends AddTagInPreviewPhotoSelectedTagsAdapter.AddTagSelectedNormalItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_tag_name, "field 'mTvTagName'");
    target.mTvTagName = (TextView) finder.castView(view, R.id.tv_tag_name, "field 'mTvTagName'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTagName = null;
  }
}
