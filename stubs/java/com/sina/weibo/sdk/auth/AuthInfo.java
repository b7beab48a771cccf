// Stand-in for the Sina Weibo SDK's AuthInfo: the app key, redirect URL and scope of a sign-in
// (stubs/, not the vendor's code).
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    private final Context mContext;
    private final String mAppKey;
    private final String mRedirectUrl;
    private final String mScope;

    public AuthInfo(Context pContext, String pAppKey, String pRedirectUrl, String pScope) {
        mContext = pContext;
        mAppKey = pAppKey;
        mRedirectUrl = pRedirectUrl;
        mScope = pScope;
    }

    public String getAppKey() {
        return mAppKey;
    }
}
