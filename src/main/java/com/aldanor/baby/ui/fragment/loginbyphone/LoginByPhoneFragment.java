/*
 * Login screen where the user enters a phone number and a password. In onCreateView the fragment
 * inflates the layout, binds the views and builds its presenter. Each click handler first asks the
 * presenter to close the keyboard and then passes the action on. The presenter then calls back
 * into the navigation, keyboard and progress methods here. Registration and password reset replace
 * the content of fl_base and go onto the back stack, while a successful login starts HomeActivity
 * and finishes the current activity.
 */
package com.aldanor.baby.ui.fragment.loginbyphone;

import android.content.Intent;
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
import com.aldanor.baby.ui.activity.home.HomeActivity;
import com.aldanor.baby.ui.base.BaseFragment;
import com.aldanor.baby.ui.fragment.sendresetpasswordcode.SendResetPasswordCodeFragment;
import com.aldanor.baby.ui.fragment.sendverifycode.SendVerifyCodeFragment;
import com.aldanor.baby.util.DialogUtil;
import com.aldanor.ssyjutil.util.CZKeyBoardUtils;

public class LoginByPhoneFragment extends BaseFragment implements LoginByPhoneView{
    private LoginByPhonePresenter mLoginByPhonePresenter;
    /**
     * navigateRegister creates this on first use and then reuses it, so returning to registration
     * shows the same fragment instance.
     */
    private SendVerifyCodeFragment mSendVerifyCodeFragment;

    @Bind(R.id.et_phone) EditText mEtPhone;
    @Bind(R.id.et_password) EditText mEtPassword;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_login, container, false);
        // Views must be bound before the presenter is created, because initView focuses mEtPhone,
        // which is null until bound.
        ButterKnife.bind(this, view);

        mLoginByPhonePresenter = new LoginByPhonePresenterImpl(this, this);
        mLoginByPhonePresenter.initView(view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initToolBar(@NonNull View view) {
        initBarBackIconTitleRightText(view,
                getString(R.string.login),
                getString(R.string.register));
    }

    @Override
    public void navigateRegister() {
        if (mSendVerifyCodeFragment == null) {
            mSendVerifyCodeFragment = new SendVerifyCodeFragment();
        }
        // addToBackStack lets Back pop the registration screen and show login again.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_base, mSendVerifyCodeFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void navigateHomePage() {
        // Finishing the activity after starting HomeActivity stops Back from returning to the
        // login screen.
        startActivity(new Intent(getActivity(), HomeActivity.class));
        getActivity().finish();
    }

    @Override
    public void requestFocusInUserName() {
        mEtPhone.requestFocus();
        // initView calls this, so the keyboard opens as soon as the screen is built.
        CZKeyBoardUtils.openKeyboard(mEtPhone, getActivity());
    }

    @Override
    public void closeKeyboard() {
        CZKeyBoardUtils.closeKeyboard(getActivity());
    }

    @Override
    public void back() {
        getActivity().onBackPressed();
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
    public void navigateForgetPasswordPage() {
        // Unlike navigateRegister, this uses the fragment's own manager and creates a new
        // SendResetPasswordCodeFragment each time.
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_base, new SendResetPasswordCodeFragment())
                .addToBackStack(null)
                .commit();
    }

    @OnClick(R.id.login)
    public void onLogin() {
        mLoginByPhonePresenter.closeKeyboard();
        // The raw field text goes to the presenter without trimming; the interactor does the
        // length checks.
        mLoginByPhonePresenter.login(mEtPhone.getText().toString(), mEtPassword.getText().toString());
    }

    @OnClick(R.id.tv_forget_password)
    public void onForgetPassword() {
        mLoginByPhonePresenter.closeKeyboard();
        mLoginByPhonePresenter.navigateForgetPasswordPage();
    }

    @OnClick(R.id.tv_right)
    public void onClickRegister() {
        mLoginByPhonePresenter.closeKeyboard();
        mLoginByPhonePresenter.navigateRegisterPage();
    }

    @OnClick(R.id.iv_left)
    public void onClickBack() {
        mLoginByPhonePresenter.closeKeyboard();
        mLoginByPhonePresenter.back();
    }
}
