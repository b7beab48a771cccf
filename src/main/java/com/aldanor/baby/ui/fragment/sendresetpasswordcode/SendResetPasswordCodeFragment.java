/*
 * Screen for the password-reset code step: the user enters a phone number, requests an SMS code,
 * types it and taps next. Clicks go to a presenter created once with this fragment as both host
 * and view. The presenter calls back through the view methods to fill and lock the phone field,
 * show the countdown on the obtain-code button, and replace this page with ResetPasswordFragment
 * once a code is accepted. A sticky BindPhoneOrder event, received while the fragment is started,
 * can preset the phone number.
 */
package com.aldanor.baby.ui.fragment.sendresetpasswordcode;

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
import com.aldanor.baby.ui.fragment.resetpassword.ResetPasswordFragment;
import com.aldanor.ssyjutil.util.CZKeyBoardUtils;

import de.greenrobot.event.EventBus;

public class SendResetPasswordCodeFragment extends BaseFragment implements SendResetPasswordCodeView {

    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.bt_obtain_verify_code)
    TextView mTvObtainVerifyCode;
    @Bind(R.id.et_verify_code)
    EditText mEtVerifyCode;

    private View mRootView;
    private SendResetPasswordCodePresenter mSendResetPasswordCodePresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view and presenter are kept when the view is re-created, for example when
        // coming back from the back stack, so the layout is inflated and the presenter built only
        // once; later calls just rebind the views.
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.view_reset_password, container, false);
            ButterKnife.bind(this, mRootView);
            initBarBackIconTitle(mRootView, this.getString(R.string.personal_reset_password));

            mSendResetPasswordCodePresenter = new SendResetPasswordCodePresenterImpl(this, this);
        } else {
            ButterKnife.bind(this, mRootView);
        }

        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Needs the presenter built in onCreateView, which the fragment lifecycle runs before
        // onStart.
        mSendResetPasswordCodePresenter.requestKeyboard();
        // Sticky registration delivers a BindPhoneOrder even if it was posted before this fragment
        // started.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void onEventMainThread(BindPhoneOrder pOrder) {
        mSendResetPasswordCodePresenter.bindPhone(pOrder.getPhone());
        // Removing the sticky event keeps it from being redelivered on the next onStart.
        EventBus.getDefault().removeStickyEvent(pOrder);
    }

    @OnClick(R.id.bt_obtain_verify_code)
    public void onClickObtainVerifyCode() {
        mSendResetPasswordCodePresenter.sendVerifyCode(mEtPhone.getText().toString());
    }

    @OnClick(R.id.iv_left)
    public void onClickBack() {
        mSendResetPasswordCodePresenter.onBack();
    }

    @OnClick(R.id.tv_next)
    public void onClickVerifyCode() {
        mSendResetPasswordCodePresenter.verifyCode(mEtPhone.getText().toString(), mEtVerifyCode.getText().toString());
    }

    @Override
    public void setPhone(@NonNull String phone) {
        mEtPhone.setText(phone);
    }

    @Override
    public void banEditPhone() {
        mEtPhone.setEnabled(false);
    }

    @Override
    public void setCountDownTimer(@NonNull String pTimeInterval) {
        mTvObtainVerifyCode.setText(pTimeInterval);
    }

    @Override
    public void setEnableSendVerifyCodeBt(boolean pState) {
        mTvObtainVerifyCode.setEnabled(pState);
    }

    @Override
    public void back() {
        getActivity().onBackPressed();
    }

    @Override
    public void navigateToResetPasswordInfoPage() {
        // Adding to the back stack lets back return here, where the cached root view is reused.
        getFragmentManager().beginTransaction().replace(R.id.fl_base, new ResetPasswordFragment()).addToBackStack(null).commit();
    }

    @Override
    public void requestKeyboard() {
        mEtPhone.requestFocus();
        CZKeyBoardUtils.openKeyboard(mEtPhone, getActivity());
    }

    public static class BindPhoneOrder {

        private String mPhone;

        public BindPhoneOrder(String phone) {
            mPhone = phone;
        }

        public String getPhone() {
            return mPhone;
        }

        public void setPhone(String phone) {
            mPhone = phone;
        }
    }
}
