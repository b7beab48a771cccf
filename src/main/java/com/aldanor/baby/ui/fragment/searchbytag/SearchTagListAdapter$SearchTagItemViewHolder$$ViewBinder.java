/*
 * Finds the tag name text view inside one grid item and stores it on the holder; unbind clears
 * that reference. The lookup fails if the item layout has no view with that ID.
 */
package com.aldanor.baby.ui.fragment.searchbytag;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aldanor.baby.R;

// Generated code from Butter Knife. Do not modify!
public class SearchTagListAdapter$SearchTagItemViewHolder$$ViewBinder<T extends com.aldanor.baby.ui.fragment.searchbytag.SearchTagListAdapter.SearchTagItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_tag_name, "field 'mTvTagName'");
    target.mTvTagName = finder.castView(view, R.id.tv_tag_name, "field 'mTvTagName'");
  }

  @Override public void unbind(T target) {
    target.mTvTagName = null;
  }
}
