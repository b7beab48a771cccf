/*
 * Fills the three widget fields of a baby row holder from its inflated item view, and clears them
 * again on unbind. ButterKnife.bind in the holder's constructor runs this binder through its
 * name-based lookup.
 */
package com.aldanor.baby.ui.fragment.rfcirclerfinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;

public class RelativeInfoBabiesListAdapter$RelativeInfoBabiesListViewHolder$$ViewBinder<T extends RelativeInfoBabiesListAdapter.RelativeInfoBabiesListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the layout lacks the id, so the ids
    // here must match the baby row layout.
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'mSdvHeader'");
    target.mSdvHeader = finder.castView(view, R.id.sdv_avatar, "field 'mSdvHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_relation, "field 'mTvRelation'");
    target.mTvRelation = finder.castView(view, R.id.tv_relation, "field 'mTvRelation'");
  }

  @Override
  public void unbind(T target) {
    target.mSdvHeader = null;
    target.mTvName = null;
    target.mTvRelation = null;
  }
}
