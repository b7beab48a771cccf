package com.aldanor.baby.ui.fragment.rellist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldanor.baby.R;

/**
 * findRequiredView throws if rv_rel_list or iv_left is missing from the layout.
 */
public class RelListFragment$$ViewBinder<T extends RelListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_rel_list, "field 'mRvRelList'");
    target.mRvRelList = finder.<RecyclerView>castView(view, R.id.rv_rel_list, "field 'mRvRelList'");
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
    target.mRvRelList = null;
  }
}
