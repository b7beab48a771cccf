/*
 * Fills the five widget fields of the header holder from its inflated view and nulls them on
 * unbind; ButterKnife.bind in the holder's constructor uses it. The header layout must contain
 * every id looked up here, since each lookup is required.
 */
package com.aldanor.baby.ui.fragment.rfcirclerfinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;

public class RelativeInfoBabiesListAdapter$RelativeInfoHeaderViewHolder$$ViewBinder<T extends RelativeInfoBabiesListAdapter.RelativeInfoHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The baby row layout uses the same sdv_avatar and tv_name ids; each binder searches only its
    // own item view, so they do not clash.
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'mSdvHeader'");
    target.mSdvHeader = finder.castView(view, R.id.sdv_avatar, "field 'mSdvHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'mIvSex'");
    target.mIvSex = finder.castView(view, R.id.iv_sex, "field 'mIvSex'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'");
    target.mTvLocation = finder.castView(view, R.id.tv_location, "field 'mTvLocation'");
    view = finder.findRequiredView(source, R.id.tv_follow_together, "field 'mTvFollowTogether'");
    target.mTvFollowTogether = finder.castView(view, R.id.tv_follow_together, "field 'mTvFollowTogether'");
  }

  @Override
  public void unbind(T target) {
    target.mSdvHeader = null;
    target.mTvName = null;
    target.mIvSex = null;
    target.mTvLocation = null;
    target.mTvFollowTogether = null;
  }
}
