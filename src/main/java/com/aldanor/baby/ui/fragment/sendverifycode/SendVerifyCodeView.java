/*
 * UI operations the presenter drives: toolbar and focus setup, keyboard, back navigation, the
 * progress dialog, and the request button's enabled state and countdown text.
 */
package com.aldanor.baby.ui.fragment.sendverifycode;

import android.support.annotation.NonNull;
import android.view.View;

import com.aldanor.baby.ui.base.BaseView;

public interface SendVerifyCodeView extends BaseView {

    void initToolbar(@NonNull View view);

    void requestPhoneFocus();

    void onBack();

    void hideKeyboard();

    void initViewData();

    void enableSendRegSMSBt(boolean pIsEnable);

    void setCountDownTimer(String pTimer);

    void showProgress();

    void closeProgress();
}
