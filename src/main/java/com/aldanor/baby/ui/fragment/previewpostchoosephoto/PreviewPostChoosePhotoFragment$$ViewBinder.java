/*
 * Wires the choose-photo preview layout into the fragment. It looks up seven views by id and casts
 * each to its field's type, except the artwork label, which is kept as a plain View. It also
 * attaches click handlers that call the fragment's back, upload, choose-upload and artwork
 * methods. Each handler is a DebouncingOnClickListener, so rapid repeat taps are dropped instead
 * of reaching the fragment twice.
 */
package com.aldanor.baby.ui.fragment.previewpostchoosephoto;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldanor.baby.R;

public class PreviewPostChoosePhotoFragment$$ViewBinder<T extends PreviewPostChoosePhotoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_photos, "field 'mVpPhotos'");
    target.mVpPhotos = finder.castView(view, R.id.vp_photos, "field 'mVpPhotos'");
    view = finder.findRequiredView(source, R.id.iv_choose_upload, "field 'mIvChooseUpload' and method 'onClickChooseUpload'");
    target.mIvChooseUpload = finder.castView(view, R.id.iv_choose_upload, "field 'mIvChooseUpload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickChooseUpload();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_tag_list, "field 'mRvTagList'");
    target.mRvTagList = finder.castView(view, R.id.rv_tag_list, "field 'mRvTagList'");
    view = finder.findRequiredView(source, R.id.ll_choose_artwork, "field 'mChooseArtworkLabel' and method 'onClickArtwork'");
    // No cast is needed here because the field is declared as a plain View.
    target.mChooseArtworkLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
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
      @Override public void doClick(
        View p0
      ) {
        target.onClickUpload();
      }
    });
    // The back button has no field and is looked up only to attach its click handler, yet it is
    // still required to exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickBack();
      }
    });
  }

  /**
   * Clears only the seven view fields; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.mVpPhotos = null;
    target.mIvChooseUpload = null;
    target.mRvTagList = null;
    target.mChooseArtworkLabel = null;
    target.mIvChooseArtwork = null;
    target.mTvIndex = null;
    target.mTvUpload = null;
  }
}
