/*
 * Fills each view field of a feed-row holder from the row's layout, and clears those fields again
 * when the holder is released. bind looks up every id with findRequiredView and converts the
 * result to the field's declared type with castView, passing a field description for error
 * messages. unbind sets the same ten fields back to null, so the holder stops referencing the
 * views.
 */
package com.aldanor.baby.ui.fragment.rfcircle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;
import com.aldanor.baby.widget.NineGridlayout;

public class RFCircleListAdapter$RFCircleNormalItemViewHolder$$ViewBinder<T extends RFCircleListAdapter.RFCircleNormalItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids fails the whole bind instead of
   * leaving one field null. The quoted field name is what the error message reports.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_user_header, "field 'mSdvUserHeader'");
    target.mSdvUserHeader = finder.castView(view, R.id.sdv_user_header, "field 'mSdvUserHeader'");
    view = finder.findRequiredView(source, R.id.tv_user_nick_name, "field 'mTvUserNickName'");
    target.mTvUserNickName = finder.castView(view, R.id.tv_user_nick_name, "field 'mTvUserNickName'");
    view = finder.findRequiredView(source, R.id.tv_relation, "field 'mTvRelation'");
    target.mTvRelation = finder.castView(view, R.id.tv_relation, "field 'mTvRelation'");
    view = finder.findRequiredView(source, R.id.sdv_baby_header, "field 'mSdvBabyHeader'");
    target.mSdvBabyHeader = finder.castView(view, R.id.sdv_baby_header, "field 'mSdvBabyHeader'");
    view = finder.findRequiredView(source, R.id.tv_baby_nick_name, "field 'mTvBabyNickName'");
    target.mTvBabyNickName = finder.castView(view, R.id.tv_baby_nick_name, "field 'mTvBabyNickName'");
    view = finder.findRequiredView(source, R.id.tv_baby_age, "field 'mTvBabyAge'");
    target.mTvBabyAge = finder.castView(view, R.id.tv_baby_age, "field 'mTvBabyAge'");
    view = finder.findRequiredView(source, R.id.ll_baby_info, "field 'mLlBabyInfo'");
    target.mLlBabyInfo = finder.castView(view, R.id.ll_baby_info, "field 'mLlBabyInfo'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    // castView yields the project's NineGridlayout here, so the view with this id must be that
    // widget or the cast fails.
    view = finder.findRequiredView(source, R.id.ngl_image, "field 'mNglImage'");
    target.mNglImage = finder.castView(view, R.id.ngl_image, "field 'mNglImage'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'mTvCreateTime'");
  }

  /**
   * Clears exactly the set of fields that bind assigns; a field added to bind must be added here
   * too.
   */
  @Override public void unbind(T target) {
    target.mSdvUserHeader = null;
    target.mTvUserNickName = null;
    target.mTvRelation = null;
    target.mSdvBabyHeader = null;
    target.mTvBabyNickName = null;
    target.mTvBabyAge = null;
    target.mLlBabyInfo = null;
    target.mTvContent = null;
    target.mNglImage = null;
    target.mTvCreateTime = null;
  }
}
