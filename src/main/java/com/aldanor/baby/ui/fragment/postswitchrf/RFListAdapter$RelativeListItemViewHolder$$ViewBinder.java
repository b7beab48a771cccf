/*
 * Looks up the six views of one relative row by resource id and assigns them to the matching
 * fields of the view holder. unbind clears those fields again, so the holder keeps no references
 * to the row's views.
 */
package com.aldanor.baby.ui.fragment.postswitchrf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;

public class RFListAdapter$RelativeListItemViewHolder$$ViewBinder<T extends com.aldanor.baby.ui.fragment.postswitchrf.RFListAdapter.RelativeListItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails, naming the quoted field, if the row layout lacks that id, so a renamed id
    // shows up at bind time rather than as a null field later; castView then types the view to the
    // field.
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'mSdvHeader'");
    target.mSdvHeader = finder.castView(view, R.id.sdv_avatar, "field 'mSdvHeader'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.iv_relation_state, "field 'mIvRelationState'");
    target.mIvRelationState = finder.castView(view, R.id.iv_relation_state, "field 'mIvRelationState'");
    view = finder.findRequiredView(source, R.id.tv_relation, "field 'mTvRelation'");
    target.mTvRelation = finder.castView(view, R.id.tv_relation, "field 'mTvRelation'");
    view = finder.findRequiredView(source, R.id.iv_choose_state, "field 'mIvChooseState'");
    target.mIvChooseState = finder.castView(view, R.id.iv_choose_state, "field 'mIvChooseState'");
    view = finder.findRequiredView(source, R.id.tv_relative_state, "field 'mTvRelativeState'");
    target.mTvRelativeState = finder.castView(view, R.id.tv_relative_state, "field 'mTvRelativeState'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field lets the views be released while the holder object itself lives on.
    target.mSdvHeader = null;
    target.mTvNickName = null;
    target.mIvRelationState = null;
    target.mTvRelation = null;
    target.mIvChooseState = null;
    target.mTvRelativeState = null;
  }
}
