/*
 * Binds the preview fragment's views and click handlers to a given source, and clears the stored
 * view fields on unbind. Each required view is looked up by id, cast to its field type and stored
 * on the target. The delete and back views also get debounced click listeners that call the
 * fragment's handlers.
 */
package com.aldanor.baby.ui.fragment.previewcameraphoto;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldanor.baby.R;
import com.aldanor.baby.ui.base.HackyViewPager;

public class PreviewCameraPhotoFragment$$ViewBinder<T extends com.aldanor.baby.ui.fragment.previewcameraphoto.PreviewCameraPhotoFragment> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.vp_photos, "field 'mVpPhotos'");
    target.mVpPhotos = (HackyViewPager) finder.castView(view, R.id.vp_photos, "field 'mVpPhotos'");
    view = (View) finder.findRequiredView(source, R.id.tv_index, "field 'mTvIndex'");
    target.mTvIndex = (TextView) finder.castView(view, R.id.tv_index, "field 'mTvIndex'");
    // The delete view is both stored as a field and wired to onClickDelete, so the same lookup
    // serves both steps.
    view = (View) finder.findRequiredView(source, R.id.iv_del, "field 'mIvDel' and method 'onClickDelete'");
    target.mIvDel = (ImageView) finder.castView(view, R.id.iv_del, "field 'mIvDel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClickDelete();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_null_photo, "field 'mTvNullPhoto'");
    target.mTvNullPhoto = (TextView) finder.castView(view, R.id.tv_null_photo, "field 'mTvNullPhoto'");
    // The back view is only given a click listener and is never stored, so unbind has no field to
    // clear for it.
    view = (View) finder.findRequiredView(source, R.id.tv_back, "method 'onClickBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClickBack();
        }
      });
  }

  /**
   * Only the four stored view fields are cleared here; the click listeners set in bind are not
   * removed.
   */
  public void unbind(T target) {
    target.mVpPhotos = null;
    target.mTvIndex = null;
    target.mIvDel = null;
    target.mTvNullPhoto = null;
  }
}
