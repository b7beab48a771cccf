/*
 * Binds the six views of one row in the baby-switching list to the fields of
 * SwitchBabyItemViewHolder, and clears them again. bind looks each view up by id in the source,
 * then casts it to the field's declared type. unbind nulls the same six fields. Each description
 * string names the target field, and ButterKnife uses it in the error it reports for that view.
 */
package com.aldanor.baby.ui.fragment.galleryswitchgbaby;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;

public class GallerySwitchBabyListAdapter$SwitchBabyItemViewHolder$$ViewBinder<T extends GallerySwitchBabyListAdapter.SwitchBabyItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails at once when the row layout lacks the id, so a layout change that drops
   * a view breaks here rather than later in onBindViewHolder.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'mSdvHeader'");
    target.mSdvHeader = finder.castView(view, R.id.sdv_avatar, "field 'mSdvHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'mIvSex'");
    target.mIvSex = finder.castView(view, R.id.iv_sex, "field 'mIvSex'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'mTvAge'");
    target.mTvAge = finder.castView(view, R.id.tv_age, "field 'mTvAge'");
    view = finder.findRequiredView(source, R.id.tv_relative, "field 'mTvRelative'");
    target.mTvRelative = finder.castView(view, R.id.tv_relative, "field 'mTvRelative'");
    view = finder.findRequiredView(source, R.id.iv_ischoose, "field 'mIvIschoose'");
    target.mIvIschoose = finder.castView(view, R.id.iv_ischoose, "field 'mIvIschoose'");
  }

  /**
   * Only the fields are cleared, and the views themselves stay as they are.
   */
  @Override public void unbind(T target) {
    target.mSdvHeader = null;
    target.mTvName = null;
    target.mIvSex = null;
    target.mTvAge = null;
    target.mTvRelative = null;
    target.mIvIschoose = null;
  }
}
