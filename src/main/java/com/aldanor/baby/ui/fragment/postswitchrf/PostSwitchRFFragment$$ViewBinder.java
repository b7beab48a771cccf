/*
 * Butter Knife binding for the relative-picking fragment. bind finds the list, the empty-state
 * container and the warning text by id and assigns them to the target's fields. It then wires the
 * left and right toolbar views to onClickBack and onClickFinish through debouncing click
 * listeners. unbind clears only the three fields; the click listeners stay on the views.
 */
package com.aldanor.baby.ui.fragment.postswitchrf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldanor.baby.R;

public class PostSwitchRFFragment$$ViewBinder<T extends PostSwitchRFFragment> implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every id here must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.rv_rf_list, "field 'mRvRfList'");
    target.mRvRfList = finder.castView(view, R.id.rv_rf_list, "field 'mRvRfList'");
    view = finder.findRequiredView(source, R.id.ll_no_item, "field 'mLlNoItem'");
    target.mLlNoItem = view;
    view = finder.findRequiredView(source, R.id.tv_post_switch_warn, "field 'mTvPostSwitchWarn'");
    target.mTvPostSwitchWarn = finder.castView(view, R.id.tv_post_switch_warn, "field 'mTvPostSwitchWarn'");
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClickBack'");
    // The debouncing listener drops rapid repeat clicks, so a double tap does not trigger the
    // action twice.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClickFinish'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClickFinish();
      }
    });
  }

  @Override
  public void unbind(T target)
  {
    target.mRvRfList = null;
    target.mLlNoItem = null;
    target.mTvPostSwitchWarn = null;
  }
}
