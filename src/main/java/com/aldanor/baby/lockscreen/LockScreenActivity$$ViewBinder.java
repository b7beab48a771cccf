/*
 * Looks up each of LockScreenActivity's bound views by resource id, stores it in the matching
 * field, and clears those fields again on unbind. bind runs the same find-then-cast pair for every
 * field, so a missing id or a view of the wrong type is reported during bind with the quoted field
 * name in the message.
 */
package com.aldanor.baby.lockscreen;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;

public class LockScreenActivity$$ViewBinder<T extends LockScreenActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for the ids (the activity itself when ButterKnife.bind(this) is
   * used); the single view local is reused for each lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_pm_or_am, "field 'mTvPmOrAm'");
    target.mTvPmOrAm = finder.castView(view, R.id.tv_pm_or_am, "field 'mTvPmOrAm'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_week_day, "field 'mTvWeekDay'");
    target.mTvWeekDay = finder.castView(view, R.id.tv_week_day, "field 'mTvWeekDay'");
    view = finder.findRequiredView(source, R.id.tv_upload_time, "field 'mTvUploadTime'");
    target.mTvUploadTime = finder.castView(view, R.id.tv_upload_time, "field 'mTvUploadTime'");
    view = finder.findRequiredView(source, R.id.tv_uploader_rel_name, "field 'mTvUploaderRelName'");
    target.mTvUploaderRelName = finder.castView(view, R.id.tv_uploader_rel_name, "field 'mTvUploaderRelName'");
    view = finder.findRequiredView(source, R.id.tv_uploader_nickname, "field 'mTvUploaderNickname'");
    target.mTvUploaderNickname = finder.castView(view, R.id.tv_uploader_nickname, "field 'mTvUploaderNickname'");
    view = finder.findRequiredView(source, R.id.tv_baby_label, "field 'mTvBabyLabel'");
    target.mTvBabyLabel = finder.castView(view, R.id.tv_baby_label, "field 'mTvBabyLabel'");
    view = finder.findRequiredView(source, R.id.tv_baby_nickname, "field 'mTvBabyNickname'");
    target.mTvBabyNickname = finder.castView(view, R.id.tv_baby_nickname, "field 'mTvBabyNickname'");
    // The cast target is the field's declared type, here the custom LockScreenBox swipe container.
    view = finder.findRequiredView(source, R.id.ls, "field 'mLs'");
    target.mLs = finder.castView(view, R.id.ls, "field 'mLs'");
    // Fresco's SimpleDraweeView, which later receives a file URI for the cached photo.
    view = finder.findRequiredView(source, R.id.sdv_baby_photo, "field 'mSdvBabyPhoto'");
    target.mSdvBabyPhoto = finder.castView(view, R.id.sdv_baby_photo, "field 'mSdvBabyPhoto'");
  }

  /**
   * Nulls the same eleven fields that bind assigned, so the activity drops its references to the
   * views; the views themselves are not touched and bind must be called again before the fields
   * are used.
   */
  @Override public void unbind(T target) {
    target.mTvTime = null;
    target.mTvPmOrAm = null;
    target.mTvDate = null;
    target.mTvWeekDay = null;
    target.mTvUploadTime = null;
    target.mTvUploaderRelName = null;
    target.mTvUploaderNickname = null;
    target.mTvBabyLabel = null;
    target.mTvBabyNickname = null;
    target.mLs = null;
    target.mSdvBabyPhoto = null;
  }
}
