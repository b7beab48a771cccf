/*
 * Binds the view with id tv_tag_name into the holder's mTvTagName field. findRequiredView fails if
 * the item layout lacks that id. unbind clears the field so the holder no longer references the
 * view.
 */
package com.aldanor.baby.ui.fragment.previewphoto;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aldanor.baby.R;

public class PreviewPhotoTagsListAdapter$SelectedTagItemViewHolder$$ViewBinder<T extends PreviewPhotoTagsListAdapter.SelectedTagItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tag_name, "field 'mTvTagName'");
    target.mTvTagName = finder.castView(view, R.id.tv_tag_name, "field 'mTvTagName'");
  }

  @Override public void unbind(T target) {
    target.mTvTagName = null;
  }
}
