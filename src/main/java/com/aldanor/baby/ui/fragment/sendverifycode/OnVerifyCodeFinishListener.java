/*
 * Callback for code verification: failure, success with the response, or a rejected phone number
 * or code.
 */
package com.aldanor.baby.ui.fragment.sendverifycode;

import com.aldanor.baby.network.si.account.verifyPhone.VerifyPhoneResponseData;

public interface OnVerifyCodeFinishListener {

    void onFail();

    void onSuccess(VerifyPhoneResponseData phoneResponseData);

    void onPhoneError();

    void onCodeError();
}
