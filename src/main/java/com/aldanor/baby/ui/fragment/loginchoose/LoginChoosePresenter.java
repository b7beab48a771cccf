/*
 * Actions the login-choice screen forwards: phone login, three social sign-ins, and exchanging a
 * platform token.
 */
package com.aldanor.baby.ui.fragment.loginchoose;

import android.support.annotation.NonNull;

public interface LoginChoosePresenter {
    void onClickLoginByPhone() ;

    void onWechatLogin() ;

    void onQQLogin() ;

    void onWeiboLogin();

    void thirdPartyLogin(@NonNull String platform, @NonNull String pCode, @NonNull String pID);
}
