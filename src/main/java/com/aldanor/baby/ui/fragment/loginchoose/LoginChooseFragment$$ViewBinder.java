/*
 * Wires the login-choice layout to its fragment: bind looks up four required buttons in the source
 * view and gives each a debounced click listener that calls the matching fragment method, so a
 * rapid double tap triggers only one call.
 */
package com.aldanor.baby.ui.fragment.loginchoose;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldanor.baby.R;

public class LoginChooseFragment$$ViewBinder<T extends com.aldanor.baby.ui.fragment.loginchoose.LoginChooseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout; the description string names the
    // bound method for that error message.
    view = (View) finder.findRequiredView(source, R.id.jump2login, "method 'jump2Login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.jump2Login();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.bt_wechat, "method 'onCLickWeChatLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onCLickWeChatLogin();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.bt_weibo_login, "method 'onClickWeiboLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onClickWeiboLogin();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.bt_qq_login, "method 'onClickQQLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onClickQQLogin();
      }
    });
  }

  /**
   * Nothing to release, because bind stores no views in the target, only listeners on the views.
   */
  @Override
  public void unbind(T target) {
  }
}
