/*
 * Wires the preview fragment's views from its layout. It looks up the pager, age label and menu
 * icon by id and stores them in the fragment's fields. The menu icon and back button get click
 * listeners that call onClickMenu and onClickBack. unbind clears the stored fields again.
 */
package com.aldanor.baby.ui.fragment.previewphoto;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldanor.baby.R;
import com.aldanor.baby.ui.base.HackyViewPager;

public class PreviewPhotoFragment$$ViewBinder<T extends PreviewPhotoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception if the layout lacks this id; the string names the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.vp_gallery_preview, "field 'mVpGalleryPreview'");
    target.mVpGalleryPreview = finder.<HackyViewPager>castView(view, R.id.vp_gallery_preview, "field 'mVpGalleryPreview'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'mTvAge'");
    target.mTvAge = finder.<TextView>castView(view, R.id.tv_age, "field 'mTvAge'");
    view = finder.findRequiredView(source, R.id.iv_show_menu, "field 'mIvShowMenu' and method 'onClickMenu'");
    target.mIvShowMenu = finder.<ImageView>castView(view, R.id.iv_show_menu, "field 'mIvShowMenu'");
    // DebouncingOnClickListener ignores repeated taps arriving together, so one tap opens only one
    // popup menu.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickMenu(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickBack();
        }
      });
  }

  @Override public void unbind(T target) {
    // After unbind these fields are null, which is why the menu-state methods in the fragment
    // check mIvShowMenu for null.
    target.mVpGalleryPreview = null;
    target.mTvAge = null;
    target.mIvShowMenu = null;
  }
}
