/*
 * Wires a BabyInfoFragment to its inflated layout through ButterKnife. bind looks up each view by
 * id, casts it into the matching field of the target, and routes clicks on three views to the
 * target's handler methods. unbind clears the same fields so the target stops holding views after
 * its layout is gone. bind must run before any field is read.
 */
package com.aldanor.baby.ui.fragment.babyinfo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;

public class BabyInfoFragment$$ViewBinder<T extends BabyInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field or method for that error message.
    view = finder.findRequiredView(source, R.id.sdv_baby_avatar, "field 'mSdvBabyAvatar'");
    target.mSdvBabyAvatar = finder.castView(view, R.id.sdv_baby_avatar, "field 'mSdvBabyAvatar'");
    view = finder.findRequiredView(source, R.id.tv_baby_name, "field 'mTvBabyName'");
    target.mTvBabyName = finder.castView(view, R.id.tv_baby_name, "field 'mTvBabyName'");
    view = finder.findRequiredView(source, R.id.tv_born, "field 'mTvBorn'");
    target.mTvBorn = finder.castView(view, R.id.tv_born, "field 'mTvBorn'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'mTvAge'");
    target.mTvAge = finder.castView(view, R.id.tv_age, "field 'mTvAge'");
    view = finder.findRequiredView(source, R.id.rl_qr, "field 'mRlQr' and method 'onClickQR'");
    target.mRlQr = finder.castView(view, R.id.rl_qr, "field 'mRlQr'");
    // The debouncing listener collapses rapid repeated taps into one call, so the QR handler is
    // not run twice for a double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickQR();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClickEdit'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickEdit();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'mTvSex'");
    target.mTvSex = finder.castView(view, R.id.tv_sex, "field 'mTvSex'");
    // The back icon gets a click handler but no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClickBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickBack();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Each field assigned in bind is nulled here; a field added to bind must be added here too.
    target.mSdvBabyAvatar = null;
    target.mTvBabyName = null;
    target.mTvBorn = null;
    target.mTvAge = null;
    target.mRlQr = null;
    target.mTvRight = null;
    target.mTvSex = null;
  }
}
