/*
 * Registration screen where the user enters a phone number, requests an SMS code and then submits
 * the code. The fragment binds its views and builds a presenter, passing itself as both the host
 * fragment and the view. Each click hides the keyboard and then forwards to that presenter. The
 * presenter calls back through the view methods to show progress, drive the countdown on the
 * request button and navigate back.
 */
package com.aldanor.baby.ui.fragment.sendverifycode;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldanor.baby.R;
import com.aldanor.baby.ui.base.BaseFragment;
import com.aldanor.baby.util.DialogUtil;
import com.aldanor.ssyjutil.util.CZKeyBoardUtils;

public class SendVerifyCodeFragment extends BaseFragment implements SendVerifyCodeView {

    /**
     * Phone input; its text is read on both the code-request click and the next click.
     */
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_verify_code)
    EditText mEtVerifyCode;
    /**
     * Code-request button, which also serves as the countdown label and is disabled while the
     * countdown runs.
     */
    @Bind(R.id.bt_obtain_verify_code)
    TextView mTvVerifyCode;

    private SendVerifyCodePresenter mSendVerifyCodePresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.view_send_verify_code, container, false);
        // Binding must come before initView, because the presenter immediately calls
        // requestPhoneFocus, which uses mEtPhone.
        ButterKnife.bind(this, view);
        mSendVerifyCodePresenter = new SendVerifyCodePresenterImpl(this, this);
        mSendVerifyCodePresenter.initView(view);
        return view;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after the framework restores field text, so any restored verification code is
        // cleared while the phone number is kept.
        mEtVerifyCode.setText("");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void showProgress() {
        DialogUtil.getInstance().showProgressDialog(getActivity());
    }

    @Override
    public void closeProgress() {
        DialogUtil.getInstance().closeDialog();
    }

    @Override
    public void enableSendRegSMSBt(boolean pIsEnable) {
        mTvVerifyCode.setEnabled(pIsEnable);
    }

    @Override
    public void setCountDownTimer(String pTimer) {
        mTvVerifyCode.setText(pTimer);
    }

    @Override
    public void onBack() {
        getActivity().onBackPressed();
    }

    @Override
    public void initToolbar(@NonNull View view) {
        super.initBarBackIconTitle(view, getString(R.string.register));
    }

    @Override
    public void hideKeyboard() {
        CZKeyBoardUtils.closeKeyboard(getActivity());
    }

    @Override
    public void requestPhoneFocus() {
        mEtPhone.requestFocus();
        CZKeyBoardUtils.openKeyboard(mEtPhone, getActivity());
    }

    @Override
    public void initViewData() {
        mEtPhone.setText("");
    }

    /**
     * Back goes through the presenter so it can cancel a running countdown and reset the button
     * text before leaving.
     */
    @OnClick(R.id.iv_left)
    public void onClickBack() {
        mSendVerifyCodePresenter.hideKeyboard();
        mSendVerifyCodePresenter.onBack();
    }

    @OnClick(R.id.bt_obtain_verify_code)
    public void onClickObtainVerifyCode() {
        mSendVerifyCodePresenter.hideKeyboard();
        mSendVerifyCodePresenter.sendVerifyCode(mEtPhone.getText().toString());
    }

    /**
     * Sends both fields as typed; the length checks happen in the interactor, not here.
     */
    @OnClick(R.id.tv_next)
    public void onClickNext() {
        mSendVerifyCodePresenter.hideKeyboard();
        mSendVerifyCodePresenter.verifyCode(mEtPhone.getText().toString(), mEtVerifyCode.getText().toString());
    }
}
