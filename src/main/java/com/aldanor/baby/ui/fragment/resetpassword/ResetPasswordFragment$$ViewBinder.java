/*
 * Binds the reset password screen's two password inputs to fragment fields and routes clicks on
 * the left bar icon to onClickBack and on the right bar text to onClickFinish. unbind clears only
 * the two fields; the click listeners remain on their views.
 */
package com.aldanor.baby.ui.fragment.resetpassword;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldanor.baby.R;

public class ResetPasswordFragment$$ViewBinder<T extends ResetPasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'mEtNewPassword'");
    target.mEtNewPassword = finder.castView(view, R.id.et_new_password, "field 'mEtNewPassword'");
    view = finder.findRequiredView(source, R.id.et_verify_password, "field 'mEtVerifyPassword'");
    target.mEtVerifyPassword = finder.castView(view, R.id.et_verify_password, "field 'mEtVerifyPassword'");
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClickBack'");
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClickFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickFinish();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEtNewPassword = null;
    target.mEtVerifyPassword = null;
  }
}
