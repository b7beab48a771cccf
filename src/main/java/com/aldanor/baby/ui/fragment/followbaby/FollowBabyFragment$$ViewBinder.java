/*
 * Connects FollowBabyFragment's four view fields and two click handlers to the inflated layout,
 * and clears the fields again. bind looks up each id in the source view, casts it and assigns it
 * to the fragment. It attaches debounced listeners that forward taps on the follow text and the
 * left bar icon to the fragment. unbind nulls the fields so the fragment keeps no views after its
 * view is destroyed.
 */
package com.aldanor.baby.ui.fragment.followbaby;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;

// Generated code from Butter Knife. Do not modify!
public class FollowBabyFragment$$ViewBinder<T extends com.aldanor.baby.ui.fragment.followbaby.FollowBabyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.sdv_baby_avatar, "field 'mSdvBabyAvatar'");
    target.mSdvBabyAvatar = finder.<SimpleDraweeView>castView(view, R.id.sdv_baby_avatar, "field 'mSdvBabyAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.<TextView>castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'mTvAge'");
    target.mTvAge = finder.<TextView>castView(view, R.id.tv_age, "field 'mTvAge'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'mTvFollow' and method 'onClickFollow'");
    target.mTvFollow = finder.<TextView>castView(view, R.id.tv_follow, "field 'mTvFollow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickFollow();
      }
    });
    // The back icon only gets a listener and is not stored in a field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickBack();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mSdvBabyAvatar = null;
    target.mTvNickName = null;
    target.mTvAge = null;
    target.mTvFollow = null;
  }
}
