/*
 * Binds GalleryFragment's twelve view fields and three click handlers to an inflated layout for
 * ButterKnife. bind finds each id in source through the Finder and casts the found view into the
 * matching field. For the search, switch-relative and avatar views it also attaches a
 * DebouncingOnClickListener that calls the fragment's handler. unbind sets all twelve fields back
 * to null. GalleryFragment calls ButterKnife.bind in onCreateView and ButterKnife.unbind in
 * onDestroyView.
 */
package com.aldanor.baby.ui.fragment.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.aldanor.baby.R;

public class GalleryFragment$$ViewBinder<T extends com.aldanor.baby.ui.fragment.gallery.GalleryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error carrying this description if the id is missing, so each
    // of these ids must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onClickSearch'");
    // castView assigns the found view to the field's declared type, and the description names the
    // field if that cast fails.
    target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
    // The debouncing listener suppresses clicks that arrive in quick succession, then forwards to
    // the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_switch_relative, "field 'mIvSwitchRelative' and method 'onClickRelative'");
    target.mIvSwitchRelative = finder.castView(view, R.id.iv_switch_relative, "field 'mIvSwitchRelative'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRelative();
      }
    });
    // From here to mGrvbBox the views only fill fields and get no click handler.
    view = finder.findRequiredView(source, R.id.rl_toolbar, "field 'mRlToolbar'");
    target.mRlToolbar = finder.castView(view, R.id.rl_toolbar, "field 'mRlToolbar'");
    view = finder.findRequiredView(source, R.id.tv_baby_name, "field 'mTvBabyName'");
    target.mTvBabyName = finder.castView(view, R.id.tv_baby_name, "field 'mTvBabyName'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'mTvAge'");
    target.mTvAge = finder.castView(view, R.id.tv_age, "field 'mTvAge'");
    view = finder.findRequiredView(source, R.id.orv_gallery_list, "field 'mOrvGalleryList'");
    target.mOrvGalleryList = finder.castView(view, R.id.orv_gallery_list, "field 'mOrvGalleryList'");
    view = finder.findRequiredView(source, R.id.sdv_baby_avatar, "field 'mSdvBabyAvatar'");
    target.mSdvBabyAvatar = finder.castView(view, R.id.sdv_baby_avatar, "field 'mSdvBabyAvatar'");
    view = finder.findRequiredView(source, R.id.iv_no_item, "field 'mIvNoItem'");
    target.mIvNoItem = finder.castView(view, R.id.iv_no_item, "field 'mIvNoItem'");
    view = finder.findRequiredView(source, R.id.iv_no_permission, "field 'mIvNoPermission'");
    target.mIvNoPermission = finder.castView(view, R.id.iv_no_permission, "field 'mIvNoPermission'");
    view = finder.findRequiredView(source, R.id.progress_wheel, "field 'mProgressWheel'");
    target.mProgressWheel = finder.castView(view, R.id.progress_wheel, "field 'mProgressWheel'");
    view = finder.findRequiredView(source, R.id.grvb_box, "field 'mGrvbBox'");
    target.mGrvbBox = finder.castView(view, R.id.grvb_box, "field 'mGrvbBox'");
    // The avatar container is bound last and forwards taps to onClickAvatar.
    view = finder.findRequiredView(source, R.id.rl_avatar, "field 'mRlAvatar' and method 'onClickAvatar'");
    target.mRlAvatar = finder.castView(view, R.id.rl_avatar, "field 'mRlAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAvatar();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the old views; the next bind reassigns
    // them and attaches new listeners.
    target.mIvSearch = null;
    target.mIvSwitchRelative = null;
    target.mRlToolbar = null;
    target.mTvBabyName = null;
    target.mTvAge = null;
    target.mOrvGalleryList = null;
    target.mSdvBabyAvatar = null;
    target.mIvNoItem = null;
    target.mIvNoPermission = null;
    target.mProgressWheel = null;
    target.mGrvbBox = null;
    target.mRlAvatar = null;
  }
}
