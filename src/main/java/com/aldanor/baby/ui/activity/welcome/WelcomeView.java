/*
 * Contract the welcome presenter uses to show the login-choice page.
 */
package com.aldanor.baby.ui.activity.welcome;

import com.aldanor.baby.ui.base.BaseView;

public interface WelcomeView extends BaseView {
    /**
     * 在WelcomeActivity中可以选择登录方式
     */
    void showLoginChoosePage();

}
