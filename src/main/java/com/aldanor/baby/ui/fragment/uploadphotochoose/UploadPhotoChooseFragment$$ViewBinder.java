/*
 * Connects UploadPhotoChooseFragment to its inflated layout. bind looks up four views by resource
 * id and stores them in the fragment's fields. It also attaches debounced click listeners that
 * call the fragment's back, preview, upload and switch-baby handlers. unbind clears the four view
 * fields again. bind must run on a layout that holds every listed id, before any handler or field
 * is used.
 */
package com.aldanor.baby.ui.fragment.uploadphotochoose;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;

public class UploadPhotoChooseFragment$$ViewBinder<T extends com.aldanor.baby.ui.fragment.uploadphotochoose.UploadPhotoChooseFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these ids makes binding fail rather than
   * leave a null field. The description strings name the field or method for that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_photo_choose, "field 'mRvPhotoChoose'");
    target.mRvPhotoChoose = finder.castView(view, R.id.rv_photo_choose, "field 'mRvPhotoChoose'");
    // tv_right serves twice, as the mTvUpload field and as the upload button, so one lookup feeds
    // both.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvUpload' and method 'onClickUpload'");
    target.mTvUpload = finder.castView(view, R.id.tv_right, "field 'mTvUpload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickUpload();
      }
    });
    view = finder.findRequiredView(source, R.id.sdv_baby_avatar, "field 'mSdvBabyHead'");
    target.mSdvBabyHead = finder.castView(view, R.id.sdv_baby_avatar, "field 'mSdvBabyHead'");
    view = finder.findRequiredView(source, R.id.tv_baby_name, "field 'mTvBabyName'");
    target.mTvBabyName = finder.castView(view, R.id.tv_baby_name, "field 'mTvBabyName'");
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_preview, "method 'onClickPreview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickPreview();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_switch_baby, "method 'onClickSwitchBaby'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickSwitchBaby();
      }
    });
  }

  /**
   * Only the four view fields go back to null. The click listeners set in bind are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.mRvPhotoChoose = null;
    target.mTvUpload = null;
    target.mSdvBabyHead = null;
    target.mTvBabyName = null;
  }
}
