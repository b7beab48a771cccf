/*
 * Wires the create-baby screen's views into a CreateBabyFragment. bind looks up each view by id in
 * source, stores five of them in the target's fields, and attaches click listeners that forward
 * five views' clicks to the target's handler methods. unbind clears only the field references, so
 * the click listeners stay on the views.
 */
package com.aldanor.baby.ui.fragment.createbaby;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;

public class CreateBabyFragment$$ViewBinder<T extends CreateBabyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field and method in that failure.
    view = finder.findRequiredView(source, R.id.sdv_baby_avatar, "field 'mSdvBabyAvatar' and method 'onClickBabyAvatar'");
    target.mSdvBabyAvatar = (SimpleDraweeView) finder.castView(view, R.id.sdv_baby_avatar, "field 'mSdvBabyAvatar'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickBabyAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_born, "field 'mTvBorn' and method 'onClickBorn'");
    target.mTvBorn = (TextView) finder.castView(view, R.id.tv_born, "field 'mTvBorn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickBorn();
      }
    });
    // The boy radio button is only stored, not given a listener; its checked state is read when
    // the baby is created.
    view = finder.findRequiredView(source, R.id.rb_boy, "field 'mRbBoy'");
    target.mRbBoy = (RadioButton) finder.castView(view, R.id.rb_boy, "field 'mRbBoy'");
    view = finder.findRequiredView(source, R.id.tv_relation, "field 'mTvRelation'");
    target.mTvRelation = (TextView) finder.castView(view, R.id.tv_relation, "field 'mTvRelation'");
    view = finder.findRequiredView(source, R.id.et_nick_name, "field 'mEtNickname'");
    target.mEtNickname = (EditText) finder.castView(view, R.id.et_nick_name, "field 'mEtNickname'");
    // The back icon, finish text and relation row are only clicked, never kept in fields, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClickBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClickCreateBaby'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickCreateBaby();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_switch_relation, "method 'onClickSwitchRelation'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickSwitchRelation();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mSdvBabyAvatar = null;
    target.mTvBorn = null;
    target.mRbBoy = null;
    target.mTvRelation = null;
    target.mEtNickname = null;
  }
}
