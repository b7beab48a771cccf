/*
 * Connects a HomeActivity instance to its inflated layout. bind looks up each required view by
 * resource id in the given source and casts it into the matching activity field. It then attaches
 * debounced click listeners that forward taps on the four tab rows and the camera icon to the
 * activity's handler methods. unbind clears the same view fields, but the click listeners stay on
 * the views. The activity's view fields are assigned only here, so code must not touch them before
 * bind runs or after unbind.
 */
package com.aldanor.baby.ui.activity.home;

import android.view.View;

import com.aldanor.baby.R;

public class HomeActivity$$ViewBinder<T extends com.aldanor.baby.ui.activity.home.HomeActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Every id goes through findRequiredView, so a layout without one of these ids makes binding
     * fail rather than leave a field null. The quoted text names the field or method only for that
     * failure message.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.drawer, "field 'mDrawerLayout'");
        // castView converts the found view to the field's declared type, here DrawerLayout. A view
        // of another class at that id makes the cast fail.
        target.mDrawerLayout = finder.castView(view, R.id.drawer, "field 'mDrawerLayout'");
        view = finder.findRequiredView(source, R.id.tv_gallery_text, "field 'mTvGallery'");
        target.mTvGallery = finder.castView(view, R.id.tv_gallery_text, "field 'mTvGallery'");
        view = finder.findRequiredView(source, R.id.tv_relative, "field 'mTvRelative'");
        target.mTvRelative = finder.castView(view, R.id.tv_relative, "field 'mTvRelative'");
        view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
        target.mTvMessage = finder.castView(view, R.id.tv_message, "field 'mTvMessage'");
        view = finder.findRequiredView(source, R.id.tv_person_center, "field 'mTvPersonCenter'");
        target.mTvPersonCenter = finder.castView(view, R.id.tv_person_center, "field 'mTvPersonCenter'");
        view = finder.findRequiredView(source, R.id.iv_gallery_icon, "field 'mIvGallery'");
        target.mIvGallery = finder.castView(view, R.id.iv_gallery_icon, "field 'mIvGallery'");
        view = finder.findRequiredView(source, R.id.iv_relative_icon, "field 'mIvRelative'");
        target.mIvRelative = finder.castView(view, R.id.iv_relative_icon, "field 'mIvRelative'");
        view = finder.findRequiredView(source, R.id.iv_message_icon, "field 'mIvMessage'");
        target.mIvMessage = finder.castView(view, R.id.iv_message_icon, "field 'mIvMessage'");
        view = finder.findRequiredView(source, R.id.iv_person_center, "field 'mIvPersonCenter'");
        target.mIvPersonCenter = finder.castView(view, R.id.iv_person_center, "field 'mIvPersonCenter'");
        view = finder.findRequiredView(source, R.id.ll_footer_view, "field 'mLlFooter'");
        target.mLlFooter = finder.castView(view, R.id.ll_footer_view, "field 'mLlFooter'");
        // From here the same view variable is reused for click targets. These rows are looked up
        // for their listeners only and are not stored in any field.
        view = finder.findRequiredView(source, R.id.rl_gallery, "method 'onBabyClick'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.onBabyClick();
            }
          });
        view = finder.findRequiredView(source, R.id.rl_switch_relation, "method 'onRelativeClick'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.onRelativeClick();
            }
          });
        view = finder.findRequiredView(source, R.id.rl_message, "method 'onMessageClick'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.onMessageClick();
            }
          });
        view = finder.findRequiredView(source, R.id.rl_person_center, "method 'onPersonCenterClick'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.onPersonCenterClick();
            }
          });
        // The camera icon is a click target only and has no bound field, so unbind below does not
        // touch it.
        view = finder.findRequiredView(source, R.id.iv_camera_icon, "method 'onAddClick'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.onAddClick();
            }
          });
      }

  /**
   * Only the field references are nulled. The listeners set in bind remain on the views and still
   * refer back to target.
   */
  @Override public void unbind(T target) {
    target.mDrawerLayout = null;
    target.mTvGallery = null;
    target.mTvRelative = null;
    target.mTvMessage = null;
    target.mTvPersonCenter = null;
    target.mIvGallery = null;
    target.mIvRelative = null;
    target.mIvMessage = null;
    target.mIvPersonCenter = null;
    target.mLlFooter = null;
  }
}
