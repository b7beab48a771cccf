/*
 * UI operations the presenter drives: phone field content and locking, countdown label and button
 * enablement, back navigation, opening the next page, and keyboard focus.
 */
package com.aldanor.baby.ui.fragment.sendresetpasswordcode;

import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BaseView;

public interface SendResetPasswordCodeView extends BaseView {

    void setPhone(@NonNull String phone);
    void banEditPhone();
    void setCountDownTimer(@NonNull String pTimeInterval);
    void setEnableSendVerifyCodeBt(boolean pState);
    void back();
    void navigateToResetPasswordInfoPage();
    void requestKeyboard();
}
