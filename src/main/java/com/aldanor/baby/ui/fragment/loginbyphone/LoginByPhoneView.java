/*
 * Screen operations the phone login presenter drives: toolbar set-up, navigation, keyboard focus
 * and the progress dialog.
 */
package com.aldanor.baby.ui.fragment.loginbyphone;

import android.support.annotation.NonNull;
import android.view.View;

import com.aldanor.baby.ui.base.BaseView;

public interface LoginByPhoneView extends BaseView {

    void initToolBar(@NonNull View view);
    void back();
    void navigateRegister();
    void navigateForgetPasswordPage();
    void navigateHomePage();

    void requestFocusInUserName();
    void closeKeyboard();
    void showProgress();
    void closeProgress();
}
