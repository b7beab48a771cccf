/*
 * Binds a tag row's name text and delete icon to the view holder's fields by id, casting each to
 * its declared type; unbind clears both fields. Both ids are required, so a row layout that lacks
 * either one fails at bind time.
 */
package com.aldanor.baby.ui.fragment.edittagmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aldanor.baby.R;

public class EditTagManagerTagAdapter$EditTagMangerTagItemViewHolder$$ViewBinder<T extends EditTagManagerTagAdapter.EditTagMangerTagItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tag_name, "field 'mTvTagName'");
    target.mTvTagName = finder.castView(view, R.id.tv_tag_name, "field 'mTvTagName'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'mIvDel'");
    target.mIvDel = finder.castView(view, R.id.iv_del, "field 'mIvDel'");
  }

  @Override public void unbind(T target) {
    target.mTvTagName = null;
    target.mIvDel = null;
  }
}
