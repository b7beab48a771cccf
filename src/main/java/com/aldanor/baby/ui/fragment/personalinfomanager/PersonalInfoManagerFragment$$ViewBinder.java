/*
 * Wires the personal-info layout into a PersonalInfoManagerFragment. bind looks up each view by
 * id, stores the six display views in the fragment's package-private fields, and attaches click
 * listeners that call the fragment's handler methods. unbind clears only those six fields, so the
 * click listeners stay attached to the views and still reference the target. The fragment's fields
 * are null until bind has run, so no fragment code may read them before it.
 */
package com.aldanor.baby.ui.fragment.personalinfomanager;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;

// Generated code from Butter Knife. Do not modify!
public class PersonalInfoManagerFragment$$ViewBinder<T extends PersonalInfoManagerFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id makes the bind fail with the quoted
   * description naming the field or method. castView then casts the view to the type of the field
   * it is assigned to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'mSdvAvatar'");
    target.mSdvAvatar = finder.castView(view, R.id.sdv_avatar, "field 'mSdvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.et_nick_name, "field 'mEtNickname'");
    target.mEtNickname = finder.castView(view, R.id.et_nick_name, "field 'mEtNickname'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'mTvSex' and method 'onClickSex'");
    target.mTvSex = finder.castView(view, R.id.tv_sex, "field 'mTvSex'");
    // The sex, area and birth-date views are both stored as fields and made clickable through the
    // same view reference. DebouncingOnClickListener drops rapid repeated clicks instead of
    // forwarding each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSex();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea' and method 'onClickArea'");
    target.mTvArea = finder.castView(view, R.id.tv_area, "field 'mTvArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickArea();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_born, "field 'mTvBorn' and method 'onClickBorn'");
    target.mTvBorn = finder.castView(view, R.id.tv_born, "field 'mTvBorn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBorn();
      }
    });
    // The avatar row, back icon and right-hand title text are only click targets, so no field is
    // assigned for them.
    view = finder.findRequiredView(source, R.id.ll_avatar, "method 'onClickChangeAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickChangeAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClickPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPost();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mSdvAvatar = null;
    target.mTvPhone = null;
    target.mEtNickname = null;
    target.mTvSex = null;
    target.mTvArea = null;
    target.mTvBorn = null;
  }
}
