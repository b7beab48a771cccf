/*
 * Actions raised by user input on the phone login screen, plus the login request itself.
 */
package com.aldanor.baby.ui.fragment.loginbyphone;

import com.aldanor.baby.ui.base.BasePresenter;

public interface LoginByPhonePresenter extends BasePresenter{

    void back();
    void navigateRegisterPage();
    void navigateForgetPasswordPage();
    void navigateHomePage();
    void closeKeyboard();

    void login(String userName, String password);
}
