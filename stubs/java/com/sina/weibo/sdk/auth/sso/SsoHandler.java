// Stand-in for the Sina Weibo SDK's SsoHandler: a sign-in completes at once for a local account
// (a fresh access token, a uid kept for this device in the "stub_weibo" preferences)
// (stubs/, not the vendor's code).
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

import java.security.SecureRandom;
import java.util.UUID;

public class SsoHandler {

    /** Set by tests: the next authorize reports onCancel, then this switches back off. */
    public static boolean cancelNextSignIn;

    private static final long EXPIRES_IN_SEC = 30L * 24 * 3600;

    private final Activity mActivity;
    private final AuthInfo mAuthInfo;

    public SsoHandler(Activity pActivity, AuthInfo pAuthInfo) {
        mActivity = pActivity;
        mAuthInfo = pAuthInfo;
    }

    public void authorize(WeiboAuthListener pListener) {
        if (cancelNextSignIn) {
            cancelNextSignIn = false;
            pListener.onCancel();
            return;
        }
        if (mAuthInfo == null || TextUtils.isEmpty(mAuthInfo.getAppKey())) {
            pListener.onWeiboException(new WeiboException("no app key"));
            return;
        }
        Bundle values = new Bundle();
        values.putString("uid", deviceUid());
        values.putString("access_token", UUID.randomUUID().toString().replace("-", ""));
        values.putString("expires_in", String.valueOf(EXPIRES_IN_SEC));
        pListener.onComplete(values);
    }

    /**
     * authorize answers at once, so no result is pending here.
     */
    public void authorizeCallBack(int pRequestCode, int pResultCode, Intent pData) {
    }

    private String deviceUid() {
        SharedPreferences preferences = mActivity.getSharedPreferences("stub_weibo", 0);
        String uid = preferences.getString("uid", null);
        if (uid == null) {
            // ten decimal digits, not starting with 0
            uid = String.valueOf(1000000000L + (long) (new SecureRandom().nextDouble() * 9000000000L));
            preferences.edit().putString("uid", uid).commit();
        }
        return uid;
    }
}
