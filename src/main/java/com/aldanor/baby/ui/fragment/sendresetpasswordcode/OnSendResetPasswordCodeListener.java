/*
 * Callbacks the interactor uses to report countdown text, send-button enablement and
 * code-verification outcome.
 */
package com.aldanor.baby.ui.fragment.sendresetpasswordcode;

import android.support.annotation.NonNull;

public interface OnSendResetPasswordCodeListener {

    void onCountDownTimerChange(@NonNull String pTimeInterval);

    void onCountDownTimerStateChange(boolean pState);

    void onVerifyCodeSuccess();

    void onVerifyFail();
}
