/*
 * Wires the post-editor fragment to its layout: it fills six view fields from their ids and routes
 * taps on four views to the fragment's back, link-baby, to-someone and post handlers. On unbind
 * only the fields are cleared. The click listeners stay attached to the views they were set on.
 */
package com.aldanor.baby.ui.fragment.editpostinfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;

public class EditPostInfoFragment$$ViewBinder<T extends EditPostInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails at bind time if its id is missing, so every listed view
    // must exist in the inflated layout.
    view = (View) finder.findRequiredView(source, R.id.rv_photo_list, "field 'mRvPhotoList'");
    target.mRvPhotoList = (RecyclerView) finder.castView(view, R.id.rv_photo_list, "field 'mRvPhotoList'");
    view = (View) finder.findRequiredView(source, R.id.tv_baby_name, "field 'mTvBabyName'");
    target.mTvBabyName = (TextView) finder.castView(view, R.id.tv_baby_name, "field 'mTvBabyName'");
    view = (View) finder.findRequiredView(source, R.id.sdv_baby_avatar, "field 'mSdvBabyAvatar'");
    target.mSdvBabyAvatar = (SimpleDraweeView) finder.castView(view, R.id.sdv_baby_avatar, "field 'mSdvBabyAvatar'");
    view = (View) finder.findRequiredView(source, R.id.tv_relative, "field 'mTvRelative'");
    target.mTvRelative = (TextView) finder.castView(view, R.id.tv_relative, "field 'mTvRelative'");
    view = (View) finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = (EditText) finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = (View) finder.findRequiredView(source, R.id.sv_box, "field 'mSvBox'");
    target.mSvBox = (ScrollView) finder.castView(view, R.id.sv_box, "field 'mSvBox'");
    // Every click listener here is a DebouncingOnClickListener, which ignores further taps that
    // arrive right after a handled one. This keeps a double tap on the post button from submitting
    // twice.
    view = (View) finder.findRequiredView(source, R.id.iv_left, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_link_baby, "method 'onClickLinkBaby'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLinkBaby();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_to_someone, "method 'onClickToSome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickToSome();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_right, "method 'onClickPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPost();
      }
    });
  }

  /**
   * Nulls the view fields so the fragment does not hold views after they are destroyed. Code that
   * runs after unbind must not touch these fields.
   */
  @Override public void unbind(T target) {
    target.mRvPhotoList = null;
    target.mTvBabyName = null;
    target.mSdvBabyAvatar = null;
    target.mTvRelative = null;
    target.mEtContent = null;
    target.mSvBox = null;
  }
}
