/*
 * Model-side login-choice work: start each platform's sign-in, and exchange platform, code and id
 * for an app session.
 */
package com.aldanor.baby.ui.fragment.loginchoose;

import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BaseRequestListener;

public interface LoginChooseInteractor {
    void loginByQQ();

    void loginByWechat();

    void loginByWeibo();

    void thirdPartyLogin(@NonNull final String platform, @NonNull String pCode, @NonNull String pID,
                         @NonNull final BaseRequestListener pBaseRequestListener);
}
