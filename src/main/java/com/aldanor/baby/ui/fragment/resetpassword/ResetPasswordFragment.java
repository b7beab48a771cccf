/*
 * Shows the reset password form, opens the keyboard on the new password field when started, and
 * forwards back and finish clicks to its presenter. The phone number and token arrive as a sticky
 * BindPSTokenOrder while the fragment is started and are handed to the presenter before the finish
 * click sends the passwords for checking.
 */
package com.aldanor.baby.ui.fragment.resetpassword;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldanor.baby.R;
import com.aldanor.baby.ui.base.BaseFragment;
import com.aldanor.ssyjutil.util.CZKeyBoardUtils;

import de.greenrobot.event.EventBus;

public class ResetPasswordFragment extends BaseFragment implements ResetPasswordView {

    /**
     * Kept across view recreation so the form and its presenter survive when the fragment's view
     * is rebuilt.
     */
    private View mRootView;

    private ResetPasswordPresenter mResetPasswordPresenter;

    @Bind(R.id.et_new_password) EditText mEtNewPassword;

    @Bind(R.id.et_verify_password) EditText mEtVerifyPassword;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.view_reset_password_info, container, false);
            ButterKnife.bind(this, mRootView);
            initBarBackIconTitleRightText(mRootView, getString(R.string.personal_reset_password), getString(R.string.finish));
            mResetPasswordPresenter = new ResetPasswordPresenterImpl(this, this);
        } else {
            // A reused root is bound again so the fields point at its views; the presenter from
            // the first pass is kept.
            ButterKnife.bind(this, mRootView);
        }
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter exists here because onCreateView, which creates it, runs before onStart.
        mResetPasswordPresenter.requestKeyboard();
        // Sticky registration also delivers a BindPSTokenOrder posted before the fragment started.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @OnClick(R.id.iv_left)
    public void onClickBack() {
        mResetPasswordPresenter.onBack();
    }

    @OnClick(R.id.tv_right)
    public void onClickFinish() {
        mResetPasswordPresenter.postNewPassword(mEtNewPassword.getText().toString(), mEtVerifyPassword.getText().toString());
    }

    /**
     * Called on the main thread by EventBus; the token must be bound before onClickFinish, or the
     * update request carries a null phone and token.
     */
    public void onEventMainThread(BindPSTokenOrder pOrder) {
        mResetPasswordPresenter.bindToken(pOrder.getPhone(), pOrder.getPSToken());
    }

    @Override
    public void back() {
        getActivity().onBackPressed();
    }

    @Override
    public void requestKeyboard() {
        mEtNewPassword.requestFocus();
        CZKeyBoardUtils.openKeyboard(mEtNewPassword, getActivity());
    }

    /**
     * Event carrying phone and token; the constructor takes the token first, while bindToken takes
     * the phone first.
     */
    public static class BindPSTokenOrder {

        private String mPSToken;

        private String mPhone;

        public BindPSTokenOrder(@NonNull String pPSToken, @NonNull String pPhone) {
            mPSToken = pPSToken;
            mPhone = pPhone;
        }

        public String getPSToken() {
            return mPSToken;
        }

        public void setPSToken(String PSToken) {
            this.mPSToken = PSToken;
        }

        public String getPhone() {
            return mPhone;
        }

        public void setPhone(String phone) {
            mPhone = phone;
        }
    }
}
