/*
 * Connects EditTagManagerFragment's annotated fields and click handlers to views inside an
 * inflated layout. bind looks up each id in source, casts the view to the field's type and assigns
 * it, then attaches listeners that forward back and add clicks to the target. unbind clears the
 * three view fields.
 */
package com.aldanor.baby.ui.fragment.edittagmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldanor.baby.R;

public class EditTagManagerFragment$$ViewBinder<T extends EditTagManagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every one of
    // these ids must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.rv_tag_list, "field 'mRvTagList'");
    target.mRvTagList = finder.castView(view, R.id.rv_tag_list, "field 'mRvTagList'");
    view = finder.findRequiredView(source, R.id.et_add, "field 'mEtAdd'");
    target.mEtAdd = finder.castView(view, R.id.et_add, "field 'mEtAdd'");
    view = finder.findRequiredView(source, R.id.rl_no_tag, "field 'mRlNoTag'");
    target.mRlNoTag = view;
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClickBack'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // reaches onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add, "method 'onClickAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAdd();
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mRvTagList = null;
    target.mEtAdd = null;
    target.mRlNoTag = null;
  }
}
