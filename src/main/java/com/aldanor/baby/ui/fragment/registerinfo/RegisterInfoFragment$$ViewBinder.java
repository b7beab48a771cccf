/*
 * Connects a RegisterInfoFragment to its inflated layout: bind looks up five views by id and
 * stores them in the fragment's fields, then hooks two more views to the fragment's click handlers
 * through debouncing listeners. unbind clears the stored fields again. bind must run before the
 * fragment touches those fields, and after unbind they stay null until the next bind.
 */
package com.aldanor.baby.ui.fragment.registerinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;

public class RegisterInfoFragment$$ViewBinder<T extends RegisterInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'mSdvAvatar'");
    target.mSdvAvatar = finder.castView(view, R.id.sdv_avatar, "field 'mSdvAvatar'");
    view = finder.findRequiredView(source, R.id.rb_male, "field 'mRbMale'");
    target.mRbMale = finder.castView(view, R.id.rb_male, "field 'mRbMale'");
    view = finder.findRequiredView(source, R.id.et_nick_name, "field 'mEtNickName'");
    target.mEtNickName = finder.castView(view, R.id.et_nick_name, "field 'mEtNickName'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.tv_success, "method 'onClickSuccess'");
    // The debouncing listener drops taps that arrive in quick succession, so one double tap does
    // not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickSuccess();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_add_avatar, "method 'onClickAddAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickAddAvatar();
      }
    });
  }

  /**
   * Only the five bound fields are reset; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.mTvPhone = null;
    target.mSdvAvatar = null;
    target.mRbMale = null;
    target.mEtNickName = null;
    target.mEtPassword = null;
  }
}
