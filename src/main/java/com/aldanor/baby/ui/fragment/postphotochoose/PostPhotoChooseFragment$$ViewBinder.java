/*
 * ButterKnife binder for the choose-photo fragment: bind stores the grid and the upload text view
 * in the fragment's fields and wires three click handlers, upload text to onClickFinish, left icon
 * to onClickBack and preview text to onClickPreview. unbind clears just the two fields; the click
 * listeners stay on the views.
 */
package com.aldanor.baby.ui.fragment.postphotochoose;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldanor.baby.R;

public class PostPhotoChooseFragment$$ViewBinder<T extends PostPhotoChooseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_photo_choose, "field 'mRvPhotoChoose'");
    target.mRvPhotoChoose = finder.castView(view, R.id.rv_photo_choose, "field 'mRvPhotoChoose'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvUpload' and method 'onClickFinish'");
    target.mTvUpload = finder.castView(view, R.id.tv_right, "field 'mTvUpload'");
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // calls the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFinish();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_preview, "method 'onClickPreview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPreview();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRvPhotoChoose = null;
    target.mTvUpload = null;
  }
}
