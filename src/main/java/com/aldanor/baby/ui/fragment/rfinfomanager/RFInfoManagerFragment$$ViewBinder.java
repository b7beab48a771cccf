/*
 * Binds the fragment's views from the layout source to its fields, wires two click handlers, and
 * clears those fields on unbind. For each id, bind calls findRequiredView, which fails with the
 * given description string if the id is missing, then casts the view to the field's type and
 * stores it on the target. The relative row and the back icon get DebouncingOnClickListeners that
 * forward to onClickRel and onClickBack. unbind nulls the six stored fields so the target keeps no
 * views after its view is torn down.
 */
package com.aldanor.baby.ui.fragment.rfinfomanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kyleduo.switchbutton.SwitchButton;
import com.aldanor.baby.R;

public class RFInfoManagerFragment$$ViewBinder<T extends com.aldanor.baby.ui.fragment.rfinfomanager.RFInfoManagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.sdv_avatar, "field 'mSdvAvatar'");
    target.mSdvAvatar = (SimpleDraweeView) finder.castView(view, R.id.sdv_avatar, "field 'mSdvAvatar'");
    view = (View) finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = (TextView) finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = (View) finder.findRequiredView(source, R.id.tv_rel, "field 'mTvRel'");
    target.mTvRel = (TextView) finder.castView(view, R.id.tv_rel, "field 'mTvRel'");
    view = (View) finder.findRequiredView(source, R.id.sc_relative_state, "field 'mScRelativeState'");
    target.mScRelativeState = (SwitchButton) finder.castView(view, R.id.sc_relative_state, "field 'mScRelativeState'");
    // mRlRelative is a plain View, so no cast is needed. One lookup serves both the field and its
    // click handler, which is why the description names both.
    view = (View) finder.findRequiredView(source, R.id.rl_relative, "field 'mRlRelative' and method 'onClickRel'");
    target.mRlRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClickRel();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
    target.mIvArrow = (ImageView) finder.castView(view, R.id.iv_arrow, "field 'mIvArrow'");
    // iv_left is looked up only to attach the back click; no field stores it, so unbind has
    // nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.iv_left, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mSdvAvatar = null;
    target.mTvNickName = null;
    target.mTvRel = null;
    target.mScRelativeState = null;
    target.mRlRelative = null;
    target.mIvArrow = null;
  }
}
