/*
 * Looks up the search-by-tag layout's views by ID, stores them in the fragment's fields, and sends
 * taps on the OK text and the manager icon to the fragment's handlers. bind must run after the
 * layout is inflated. unbind clears the stored view references so the fragment no longer holds
 * them.
 */
package com.aldanor.baby.ui.fragment.searchbytag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldanor.baby.R;

// Generated code from Butter Knife. Do not modify!
public class SearchByTagFragment$$ViewBinder<T extends com.aldanor.baby.ui.fragment.searchbytag.SearchByTagFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv_tag_list, "field 'mRvTagList'");
    target.mRvTagList = finder.castView(view, R.id.rv_tag_list, "field 'mRvTagList'");
    // The OK view is both stored in a field and given a click handler, so its description string
    // names both uses.
    view = (View) finder.findRequiredView(source, R.id.tv_ok, "field 'mTvOK' and method 'onClickOk'");
    target.mTvOK = finder.castView(view, R.id.tv_ok, "field 'mTvOK'");
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap does not start the search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickOk();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_no_item, "field 'mLlNoItem'");
    target.mLlNoItem = view;
    view = (View) finder.findRequiredView(source, R.id.rl_search_content, "field 'mRlSearchContent'");
    target.mRlSearchContent = view;
    // The manager icon only gets a click handler and is never stored, so unbind has nothing to
    // clear for it.
    view = (View) finder.findRequiredView(source, R.id.iv_tag_manager, "method 'onClickManager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickManager();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRvTagList = null;
    target.mTvOK = null;
    target.mLlNoItem = null;
    target.mRlSearchContent = null;
  }
}
