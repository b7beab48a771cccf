/*
 * Wires BabyCameraFragment to its inflated layout: each bound view is looked up by id in the
 * source, which fails if the view is absent, then cast to the field's type and stored on the
 * target. Click listeners forward taps to the fragment's handler methods. unbind reverses only the
 * field assignments, so the fragment must not use those fields after it.
 */
package com.aldanor.baby.ui.fragment.camera;

import android.view.View;

import com.aldanor.baby.R;

public class BabyCameraFragment$$ViewBinder<T extends com.aldanor.baby.ui.fragment.camera.BabyCameraFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_preview, "field 'mSdvPreview' and method 'onClickPreview'");
    target.mSdvPreview = finder.castView(view, R.id.sdv_preview, "field 'mSdvPreview'");
    // DebouncingOnClickListener drops clicks that follow another too quickly, so a double tap on
    // the thumbnail fires onClickPreview once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickPreview();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.sdv_take_camera, "field 'mSdvTakeCamera' and method 'onClickTakePhoto'");
    target.mSdvTakeCamera = finder.castView(view, R.id.sdv_take_camera, "field 'mSdvTakeCamera'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickTakePhoto();
        }
      });
    view = finder.findRequiredView(source, R.id.ctv_camera, "field 'mCameraTextureView'");
    target.mCameraTextureView = finder.castView(view, R.id.ctv_camera, "field 'mCameraTextureView'");
    // Cancel and finish have no field; their views are used only to attach listeners, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClickBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickBack();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_finish, "method 'onClickFinish'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickFinish();
        }
      });
  }

  /**
   * Clears only the four field references and leaves the listeners on the views; a later bind
   * replaces them with new ones.
   */
  @Override public void unbind(T target) {
    target.mSdvPreview = null;
    target.mTvCount = null;
    target.mSdvTakeCamera = null;
    target.mCameraTextureView = null;
  }
}
