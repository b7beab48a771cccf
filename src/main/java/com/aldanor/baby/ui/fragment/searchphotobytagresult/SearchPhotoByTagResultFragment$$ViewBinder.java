/*
 * Wires the result screen's photo grid and tag label fields from its root view. It also routes
 * clicks on the back icon and the tag row to the fragment's handlers. Unbind clears only the two
 * fields and leaves the listeners in place.
 */
package com.aldanor.baby.ui.fragment.searchphotobytagresult;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldanor.baby.R;

public class SearchPhotoByTagResultFragment$$ViewBinder<T extends SearchPhotoByTagResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the field or method if the id is absent from the
    // layout, instead of leaving a null.
    view = finder.findRequiredView(source, R.id.rv_photo_list, "field 'mRvPhotoList'");
    target.mRvPhotoList = finder.<RecyclerView>castView(view, R.id.rv_photo_list, "field 'mRvPhotoList'");
    view = finder.findRequiredView(source, R.id.tv_tags, "field 'mTvTags'");
    target.mTvTags = finder.<TextView>castView(view, R.id.tv_tags, "field 'mTvTags'");
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClickBack'");
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tags, "method 'onClickTags'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickTags();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRvPhotoList = null;
    target.mTvTags = null;
  }
}
