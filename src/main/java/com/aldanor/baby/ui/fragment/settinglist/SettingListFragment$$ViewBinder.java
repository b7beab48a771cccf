/*
 * Puts click listeners on three views in SettingListFragment's layout (the back icon, the logout
 * row and the reset-password row), each forwarding to the matching fragment handler. No views are
 * stored on the fragment, so unbind has nothing to clear.
 */
package com.aldanor.baby.ui.fragment.settinglist;

import android.view.View;

import butterknife.ButterKnife;

import com.aldanor.baby.R;

public class SettingListFragment$$ViewBinder<T extends com.aldanor.baby.ui.fragment.settinglist.SettingListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing, this fails with an error that names the handler method from this
    // description.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClickBack'");
    // The debouncing listener treats a burst of quick taps as a single click.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_logout, "method 'onClickLogout'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickLogout();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_reset_password, "method 'onClickResetPassword'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickResetPassword();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
