/*
 * Wires the fragment's phone field, code field and obtain-code button into its fields, and routes
 * clicks on the obtain-code button, back icon and next button to the fragment's handlers. Each
 * lookup is required, so a layout lacking any of these ids makes bind fail; unbind later clears
 * only the three fields.
 */
package com.aldanor.baby.ui.fragment.sendresetpasswordcode;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldanor.baby.R;

public class SendResetPasswordCodeFragment$$ViewBinder<T extends SendResetPasswordCodeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.bt_obtain_verify_code, "field 'mTvObtainVerifyCode' and method 'onClickObtainVerifyCode'");
    target.mTvObtainVerifyCode = finder.castView(view, R.id.bt_obtain_verify_code, "field 'mTvObtainVerifyCode'");
    // The debouncing listener drops rapid repeat taps, so a double tap does not send two code
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickObtainVerifyCode();
      }
    });
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'mEtVerifyCode'");
    target.mEtVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'mEtVerifyCode'");
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onClickVerifyCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickVerifyCode();
      }
    });
  }

  /**
   * Only the view fields are nulled; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mEtPhone = null;
    target.mTvObtainVerifyCode = null;
    target.mEtVerifyCode = null;
  }
}
