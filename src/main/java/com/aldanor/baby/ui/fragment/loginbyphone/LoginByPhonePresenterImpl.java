/*
 * Mediates between the phone login fragment and its interactor. login shows a progress dialog and
 * passes itself as the OnLoginFinishedListener, and each of the four listener callbacks closes
 * that dialog. Input errors also post a toast request on the default EventBus, and success asks
 * the view to open the home page. Navigation and keyboard calls go to the view unchanged.
 */
package com.aldanor.baby.ui.fragment.loginbyphone;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.R;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.base.BasePresenterImpl;
import com.aldanor.baby.ui.fragment.loginchoose.OnLoginFinishedListener;

import de.greenrobot.event.EventBus;

public class LoginByPhonePresenterImpl extends BasePresenterImpl<LoginByPhoneView>
        implements LoginByPhonePresenter, OnLoginFinishedListener{

    private LoginByPhoneInteractor mLoginByPhoneInteractor;

    public LoginByPhonePresenterImpl(Fragment pFragment, LoginByPhoneView pBaseView) {
        super(pFragment, pBaseView);
        mLoginByPhoneInteractor = new LoginByPhoneInteractorImpl(pFragment);
    }

    @Override
    public void initView(@NonNull View view) {
        // Toolbar set-up and phone-field focus happen once, when the fragment's view is created.
        mBaseView.initToolBar(view);
        mBaseView.requestFocusInUserName();
    }

    @Override
    public void back() {
        mBaseView.back();
    }

    @Override
    public void navigateRegisterPage() {
        mBaseView.navigateRegister();
    }

    @Override
    public void navigateForgetPasswordPage() {
        mBaseView.navigateForgetPasswordPage();
    }

    @Override
    public void navigateHomePage() {

    }

    @Override
    public void closeKeyboard() {
        mBaseView.closeKeyboard();
    }

    @Override
    public void login(String phone, String password) {
        mBaseView.showProgress();
        mLoginByPhoneInteractor.loginByPhone(phone, password, this);
    }


    @Override
    public void onUsernameError() {
        // The toast is requested by posting a ShowToastOrder event rather than by calling the
        // view.
        EventBus.getDefault().post(new BaseActivity.ShowToastOrder(mContext.getString(R.string.please_input_legitimate_phone_number)));
        mBaseView.closeProgress();
    }

    @Override
    public void onPasswordError() {
        EventBus.getDefault().post(new BaseActivity.ShowToastOrder(mContext.getString(R.string.please_input_6_30_password)));
        mBaseView.closeProgress();
    }

    @Override
    public void onSuccess() {
        // The view's navigateHomePage finishes the activity, so the dialog is closed before
        // navigating.
        mBaseView.closeProgress();
        mBaseView.navigateHomePage();
    }

    @Override
    public void onError() {
        // Service and return-code failures close the dialog here without posting a toast.
        mBaseView.closeProgress();
    }
}
