package com.aldanor.baby.ui.fragment.switchpostbaby;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldanor.baby.R;

/**
 * findRequiredView throws if rv_babies or iv_left is missing from the layout.
 */
public class SwitchPostBabyFragment$$ViewBinder<T extends SwitchPostBabyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_babies, "field 'mRvBabies'");
    target.mRvBabies = finder.<RecyclerView>castView(view, R.id.rv_babies, "field 'mRvBabies'");
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field is cleared. The click listener stays on the view.
    target.mRvBabies = null;
  }
}
