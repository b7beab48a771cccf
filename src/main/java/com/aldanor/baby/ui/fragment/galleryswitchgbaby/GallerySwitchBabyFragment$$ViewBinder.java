/*
 * Wires GallerySwitchBabyFragment to its layout. rv_babies goes into mRvBabies, and the back icon,
 * the create-baby row and the follow-code row each get a click listener that calls the matching
 * fragment method. Every lookup is required, so a missing id makes binding fail. unbind clears
 * only mRvBabies.
 */
package com.aldanor.baby.ui.fragment.galleryswitchgbaby;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldanor.baby.R;

public class GallerySwitchBabyFragment$$ViewBinder<T extends GallerySwitchBabyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_babies, "field 'mRvBabies'");
    target.mRvBabies = finder.<RecyclerView>castView(view, R.id.rv_babies, "field 'mRvBabies'");
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClickBack'");
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // is handled, so a double tap invokes the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_create_baby, "method 'onClickCreateBaby'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCreateBaby();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_input_follow_code_page, "method 'onClickInputFollowCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInputFollowCode();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRvBabies = null;
  }
}
