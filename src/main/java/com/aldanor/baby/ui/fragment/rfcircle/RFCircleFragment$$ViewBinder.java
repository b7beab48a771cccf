/*
 * Looks up the list, the pull-to-refresh view and the right-hand image in an inflated fragment
 * layout. It assigns the first two to the fragment's fields and routes taps on the image to the
 * fragment's post handler. Unbinding clears the two fields.
 */
package com.aldanor.baby.ui.fragment.rfcircle;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldanor.baby.R;
import com.yalantis.phoenix.PullToRefreshView;

public class RFCircleFragment$$ViewBinder<T extends RFCircleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_rf_list, "field 'mRvRfList'");
    target.mRvRfList = finder.castView(view, R.id.rv_rf_list, "field 'mRvRfList'");
    view = finder.findRequiredView(source, R.id.ptr, "field 'mPtr'");
    target.mPtr = finder.castView(view, R.id.ptr, "field 'mPtr'");
    view = finder.findRequiredView(source, R.id.iv_right, "method 'onClickPost'");
    // A debouncing listener is used so a rapid double tap does not run the post handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPost();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRvRfList = null;
    target.mPtr = null;
  }
}
