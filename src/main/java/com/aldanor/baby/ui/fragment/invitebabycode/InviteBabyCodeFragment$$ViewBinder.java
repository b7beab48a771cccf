/*
 * Connects an InviteBabyCodeFragment to its inflated layout. bind stores the QR image view and the
 * invite-code text view on the target. It also sets debounced click listeners that route the back
 * icon, the reset text and three invite rows to fragment methods. unbind clears both stored views.
 */
package com.aldanor.baby.ui.fragment.invitebabycode;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;

public class InviteBabyCodeFragment$$ViewBinder<T extends InviteBabyCodeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView checks that the found view has the field's type before it is assigned, and fails
    // with the description string if it does not.
    view = finder.findRequiredView(source, R.id.sdv_qr, "field 'mSdvQR'");
    target.mSdvQR = finder.castView(view, R.id.sdv_qr, "field 'mSdvQR'");
    view = finder.findRequiredView(source, R.id.tv_invite_code, "field 'mTvInviteCode'");
    target.mTvInviteCode = finder.castView(view, R.id.tv_invite_code, "field 'mTvInviteCode'");
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // On this screen the title bar's right text is the reset control.
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClickReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickReset();
      }
    });
    // Each invite row is a separate view id and handler, so adding a channel means a new id here
    // and a new fragment method.
    view = finder.findRequiredView(source, R.id.rl_qq_invite, "method 'onClickQQInvite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickQQInvite();
      }
    });
    // The phone row maps to onClickSMSInvite, so the id name and the handler name differ.
    view = finder.findRequiredView(source, R.id.rl_phone_invite, "method 'onClickSMSInvite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSMSInvite();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wechat_invite, "method 'onClickWeChatInvite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickWeChatInvite();
      }
    });
  }

  /**
   * The listeners set in bind remain on the views; only the two view references are cleared.
   */
  @Override public void unbind(T target) {
    target.mSdvQR = null;
    target.mTvInviteCode = null;
  }
}
