/*
 * Fills the view holder's tag-name field from its item view and clears it again on unbind, failing
 * with a message naming the field if the layout lacks the view.
 */
package com.aldanor.baby.ui.fragment.addtaginpreviewphoto;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aldanor.baby.R;

public class AddTagInPreviewPhotoSuggestTagAdapter$AddTagSuggestNormalItemViewHolder$$ViewBinder<T extends AddTagInPreviewPhotoSuggestTagAdapter.AddTagSuggestNormalItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tag_name, "field 'mTvTagName'");
    target.mTvTagName = finder.castView(view, R.id.tv_tag_name, "field 'mTvTagName'");
  }

  @Override
  public void unbind(T target) {
    // Only the field is cleared; the item view itself is left untouched.
    target.mTvTagName = null;
  }
}
