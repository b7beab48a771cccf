/*
 * Wires a SwitchBabyListAdapter row holder to its layout. bind looks up the avatar, name, age and
 * choose state views by id in the source, and the finder fails if any of them is missing. It then
 * casts each view into the matching holder field. unbind clears the same four fields so the holder
 * no longer references the views.
 */
package com.aldanor.baby.ui.fragment.uploadphotochoose;

import android.view.View;

import butterknife.ButterKnife;

import com.aldanor.baby.R;

public class SwitchBabyListAdapter$SwitchBabyViewHolder$$ViewBinder<T extends SwitchBabyListAdapter.SwitchBabyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_baby_avatar, "field 'mSdvBabyAvatar'");
    target.mSdvBabyAvatar = finder.castView(view, R.id.sdv_baby_avatar, "field 'mSdvBabyAvatar'");
    view = finder.findRequiredView(source, R.id.tv_baby_name, "field 'mTvBabyName'");
    target.mTvBabyName = finder.castView(view, R.id.tv_baby_name, "field 'mTvBabyName'");
    view = finder.findRequiredView(source, R.id.tv_baby_age, "field 'mTvBabyAge'");
    target.mTvBabyAge = finder.castView(view, R.id.tv_baby_age, "field 'mTvBabyAge'");
    view = finder.findRequiredView(source, R.id.iv_choose_state, "field 'mIvChooseState'");
    target.mIvChooseState = finder.castView(view, R.id.iv_choose_state, "field 'mIvChooseState'");
  }

  @Override public void unbind(T target) {
    target.mSdvBabyAvatar = null;
    target.mTvBabyName = null;
    target.mTvBabyAge = null;
    target.mIvChooseState = null;
  }
}
