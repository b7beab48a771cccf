/*
 * Welcome-screen presenter that keeps its own WelcomeView reference instead of a typed base view;
 * initView ignores the root view and shows the login-choice page.
 */
package com.aldanor.baby.ui.activity.welcome;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;

public class WelcomePresenterImpl extends BasePresenterImpl implements WelcomePresenter {

    private WelcomeView mWelcomeView;

    public WelcomePresenterImpl(Context pContext, WelcomeView pWelcomeView) {
        super(pContext);
        mWelcomeView = pWelcomeView;
    }

    @Override
    public void initView(@NonNull View view) {
        // show the first page
        mWelcomeView.showLoginChoosePage();
    }
}
