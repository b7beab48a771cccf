/*
 * A ButterKnife binder for PreviewUploadChoosePhotoFragment. bind finds each required view in the
 * source, casts it into the matching field and wires click listeners that forward to the
 * fragment's handlers for choose upload, artwork label, upload, back and copy tags. A missing view
 * makes bind fail. unbind clears the nine view fields, while the click listeners stay attached to
 * the views.
 */
package com.aldanor.baby.ui.fragment.previewuploadchoosephoto;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldanor.baby.R;
import com.aldanor.baby.ui.base.HackyViewPager;

public class PreviewUploadChoosePhotoFragment$$ViewBinder<T extends PreviewUploadChoosePhotoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_photos, "field 'mVpPhotos'");
    target.mVpPhotos = finder.castView(view, R.id.vp_photos, "field 'mVpPhotos'");
    view = finder.findRequiredView(source, R.id.iv_choose_upload, "field 'mIvChooseUpload' and method 'onClickChooseUpload'");
    target.mIvChooseUpload = finder.castView(view, R.id.iv_choose_upload, "field 'mIvChooseUpload'");
    // DebouncingOnClickListener ignores a tap that follows too closely on an accepted one, so a
    // quick double tap calls the handler once. The same holds for every listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickChooseUpload();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_tag_list, "field 'mRvTagList'");
    target.mRvTagList = finder.castView(view, R.id.rv_tag_list, "field 'mRvTagList'");
    view = finder.findRequiredView(source, R.id.ll_choose_artwork, "field 'mChooseArtworkLabel' and method 'onClickArtwork'");
    // The field is declared as a plain View, so the found view is assigned without a cast.
    target.mChooseArtworkLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickArtwork();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_choose_artwork, "field 'mIvChooseArtwork'");
    target.mIvChooseArtwork = finder.castView(view, R.id.iv_choose_artwork, "field 'mIvChooseArtwork'");
    view = finder.findRequiredView(source, R.id.tv_index, "field 'mTvIndex'");
    target.mTvIndex = finder.castView(view, R.id.tv_index, "field 'mTvIndex'");
    view = finder.findRequiredView(source, R.id.tv_upload, "field 'mTvUpload' and method 'onClickUpload'");
    target.mTvUpload = finder.castView(view, R.id.tv_upload, "field 'mTvUpload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickUpload();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_cp_tags, "field 'mRLCpTags'");
    target.mRLCpTags = finder.castView(view, R.id.rl_cp_tags, "field 'mRLCpTags'");
    view = finder.findRequiredView(source, R.id.tv_tags, "field 'mTvTags'");
    target.mTvTags = finder.castView(view, R.id.tv_tags, "field 'mTvTags'");
    // tv_back and tv_cp_tags are bound for their click handlers only. Having no field, they do not
    // appear in unbind.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cp_tags, "method 'onClickCpTags'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCpTags();
      }
    });
  }

  /**
   * This runs through ButterKnife.unbind in the fragment's onDestroyView. After it, the fields are
   * null until the next bind.
   */
  @Override public void unbind(T target) {
    target.mVpPhotos = null;
    target.mIvChooseUpload = null;
    target.mRvTagList = null;
    target.mChooseArtworkLabel = null;
    target.mIvChooseArtwork = null;
    target.mTvIndex = null;
    target.mTvUpload = null;
    target.mRLCpTags = null;
    target.mTvTags = null;
  }
}
