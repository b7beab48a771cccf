/*
 * A ButterKnife binder for the tag item holder. bind finds the required tv_tag_name view in the
 * source, fails if it is absent, casts it and stores it in mTvTagName. unbind sets that field back
 * to null.
 */
package com.aldanor.baby.ui.fragment.previewuploadchoosephoto;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aldanor.baby.R;

public class PreviewPhotoSelectedTagsListAdapter$SelectedTagItemViewHolder$$ViewBinder<T extends PreviewPhotoSelectedTagsListAdapter.SelectedTagItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tag_name, "field 'mTvTagName'");
    target.mTvTagName = finder.castView(view, R.id.tv_tag_name, "field 'mTvTagName'");
  }

  @Override public void unbind(T target) {
    target.mTvTagName = null;
  }
}
