/*
 * Binds the six child views of one switch-baby row to the holder's fields by resource ID, and
 * clears them again on unbind. Each lookup uses ButterKnife's required-view search, so a row
 * layout lacking any of these IDs fails at bind time; the quoted field name labels that failure.
 */
package com.aldanor.baby.ui.fragment.switchpostbaby;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;

public class SwitchPostBabyListAdapter$SwitchBabyItemViewHolder$$ViewBinder<T extends SwitchPostBabyListAdapter.SwitchBabyItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks up the view, then casts it to the field's declared type, such as
    // SimpleDraweeView for the avatar.
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'mSdvHeader'");
    target.mSdvHeader = finder.castView(view, R.id.sdv_avatar, "field 'mSdvHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'mIvSex'");
    target.mIvSex = finder.castView(view, R.id.iv_sex, "field 'mIvSex'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'mTvAge'");
    target.mTvAge = finder.castView(view, R.id.tv_age, "field 'mTvAge'");
    view = finder.findRequiredView(source, R.id.tv_relative, "field 'mTvRelative'");
    target.mTvRelative = finder.castView(view, R.id.tv_relative, "field 'mTvRelative'");
    view = finder.findRequiredView(source, R.id.iv_ischoose, "field 'mIvIschoose'");
    target.mIvIschoose = finder.castView(view, R.id.iv_ischoose, "field 'mIvIschoose'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the holder's references to the row's views.
    target.mSdvHeader = null;
    target.mTvName = null;
    target.mIvSex = null;
    target.mTvAge = null;
    target.mTvRelative = null;
    target.mIvIschoose = null;
  }
}
