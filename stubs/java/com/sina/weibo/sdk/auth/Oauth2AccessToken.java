// Stand-in for the Sina Weibo SDK's Oauth2AccessToken: reads uid, access_token and expires_in
// (seconds) from a sign-in result (stubs/, not the vendor's code).
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class Oauth2AccessToken {

    private String mUid;
    private String mToken;
    private long mExpiresTime;

    public static Oauth2AccessToken parseAccessToken(Bundle pBundle) {
        Oauth2AccessToken token = new Oauth2AccessToken();
        if (pBundle == null)
            return token;
        token.mUid = pBundle.getString("uid");
        token.mToken = pBundle.getString("access_token");
        String expiresIn = pBundle.getString("expires_in");
        if (!TextUtils.isEmpty(expiresIn)) {
            try {
                token.mExpiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
            } catch (NumberFormatException ignored) {
                token.mExpiresTime = 0;
            }
        }
        return token;
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(mToken) && System.currentTimeMillis() < mExpiresTime;
    }
}
