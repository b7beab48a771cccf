/*
 * Binds the relatives list field of GallerySwitchRFFragment and wires the back and invite buttons
 * to onClickBack and onClickInvite. Each click goes through DebouncingOnClickListener, so
 * ButterKnife drops a second tap that arrives at the same moment. unbind clears only the list
 * field.
 */
package com.aldanor.baby.ui.fragment.galleryswitchrf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldanor.baby.R;

public class GallerySwitchRFFragment$$ViewBinder<T extends GallerySwitchRFFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_rf_list, "field 'mRvRFList'");
    target.mRvRFList = finder.castView(view, R.id.rv_rf_list, "field 'mRvRFList'");
    // Click-only ids are still required, so the layout must contain both iv_left and tv_right.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClickBack'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClickBack();
          }
        });
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClickInvite'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClickInvite();
          }
        });
  }

  /**
   * The click listeners stay on their views; only the field reference is released.
   */
  @Override public void unbind(T target) {
    target.mRvRFList = null;
  }
}
