/*
 * Contract for the two network steps of phone registration, each checking its input and reporting
 * the outcome through the given listener.
 */
package com.aldanor.baby.ui.fragment.sendverifycode;

import android.support.annotation.NonNull;

public interface SendVerifyCodeInteractor {

    void verifyCode(@NonNull String phone,
                    @NonNull String pCode,
                    @NonNull OnVerifyCodeFinishListener pBaseRequestListener);

    void sendVerifyCode(@NonNull String phone,
                        @NonNull final OnSendVerifyCodeFinishListener pOnSendVerifyCodeFinishListener);
}
