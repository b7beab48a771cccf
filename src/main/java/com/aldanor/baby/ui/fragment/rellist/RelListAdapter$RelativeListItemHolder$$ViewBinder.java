/*
 * Looks up the relation row's three required views by id, casts each to its field type and stores
 * it in the holder; unbind sets the same three fields back to null.
 */
package com.aldanor.baby.ui.fragment.rellist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aldanor.baby.R;

public class RelListAdapter$RelativeListItemHolder$$ViewBinder<T extends RelListAdapter.RelativeListItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the row layout, so the row layout must
   * contain all three ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_relation, "field 'mTvRelation'");
    target.mTvRelation = finder.castView(view, R.id.tv_relation, "field 'mTvRelation'");
    view = finder.findRequiredView(source, R.id.iv_select_state, "field 'mIvSelectState'");
    target.mIvSelectState = finder.castView(view, R.id.iv_select_state, "field 'mIvSelectState'");
    view = finder.findRequiredView(source, R.id.tv_rel_name, "field 'mTvRelName'");
    target.mTvRelName = finder.castView(view, R.id.tv_rel_name, "field 'mTvRelName'");
  }

  @Override public void unbind(T target) {
    target.mTvRelation = null;
    target.mIvSelectState = null;
    target.mTvRelName = null;
  }
}
