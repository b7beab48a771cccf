/*
 * Connects LoginByPhoneFragment to its layout. bind looks up each view by id, stores the phone and
 * password fields on the fragment, and attaches click listeners that call the fragment's login,
 * forgot-password, register and back handlers. unbind clears only the two stored fields.
 */
package com.aldanor.baby.ui.fragment.loginbyphone;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldanor.baby.R;

public class LoginByPhoneFragment$$ViewBinder<T extends LoginByPhoneFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing from the inflated layout, findRequiredView fails with this description,
    // so a layout without matching ids breaks binding at once.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.login, "method 'onLogin'");
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a double
    // tap does not send two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_password, "method 'onForgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onForgetPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClickRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickRegister();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickBack();
      }
    });
  }

  /**
   * The listeners set in bind stay on the views; only the field references are released.
   */
  @Override public void unbind(T target) {
    target.mEtPhone = null;
    target.mEtPassword = null;
  }
}
