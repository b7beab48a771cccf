/*
 * Callback for the registration SMS request: failure, success with the response, or a rejected
 * phone number.
 */
package com.aldanor.baby.ui.fragment.sendverifycode;

import com.aldanor.baby.network.si.account.sendregsms.SendRegSMSResponseData;

public interface OnSendVerifyCodeFinishListener {

    void onFail();

    void onSuccess(SendRegSMSResponseData pSendRegSMSResponseData);

    void onPhoneError();
}
