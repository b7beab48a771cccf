/*
 * Wires SettingFragment to its inflated layout: bind finds the avatar, nickname and phone views
 * and stores them in the fragment's fields, then puts click listeners on two rows that call the
 * fragment's handlers. unbind clears the three view fields again. Every lookup is required, so a
 * layout without one of these ids fails at bind time, and the error message names the missing
 * field or method.
 */
package com.aldanor.baby.ui.fragment.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.aldanor.baby.R;

public class SettingFragment$$ViewBinder<T extends com.aldanor.baby.ui.fragment.setting.SettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is the description used in the error message when the id is missing.
    view = finder.findRequiredView(source, R.id.sdv_account_avatar, "field 'mSdvAvatar'");
    target.mSdvAvatar = finder.castView(view, R.id.sdv_account_avatar, "field 'mSdvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.ll_setting_list, "method 'onClickSettingList'");
    // The debouncing listener treats a burst of quick taps as a single click.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickSettingList();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_edit_personal_info, "method 'onClickPersonalManager'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickPersonalManager();
      }
    });
  }

  /**
   * Only the view fields are cleared; the row listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mSdvAvatar = null;
    target.mTvNickname = null;
    target.mTvPhone = null;
  }
}
