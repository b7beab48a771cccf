/*
 * Wires the follow-code screen's views to an InputFollowCodeFragment. bind looks up the code field
 * and three clickable views in the inflated layout, stores the field on the target, and routes
 * each click to a fragment method; unbind clears the stored field.
 */
package com.aldanor.baby.ui.fragment.inputfollowcode;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldanor.baby.R;

public class InputFollowCodeFragment$$ViewBinder<T extends InputFollowCodeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so the layout must
    // contain every id looked up here.
    view = finder.findRequiredView(source, R.id.et_follow_code, "field 'mEtFollowCode'");
    target.mEtFollowCode = finder.castView(view, R.id.et_follow_code, "field 'mEtFollowCode'");
    view = finder.findRequiredView(source, R.id.bt_ok, "method 'onClickOk'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // send the same code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickOk();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClickScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickScan();
      }
    });
  }

  /**
   * Only the field reference is cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mEtFollowCode = null;
  }
}
