package com.aldanor.baby.ui.fragment.resetpassword;

import com.aldanor.baby.ui.base.BaseView;

/**
 * Actions the reset password presenter asks of its screen.
 */
public interface ResetPasswordView extends BaseView{

    public void back();

    public void requestKeyboard();
}
