// Stand-in for the Tencent Open SDK's Tencent: QQ sign-in completes at once for a local account
// (a fresh access token, an openid kept for this device in the "stub_tencent" preferences);
// shares are recorded and reported sent (stubs/, not the vendor's code).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {

    /** Set by tests: the next login reports onCancel, then this switches back off. */
    public static boolean cancelNextSignIn;

    private static final long EXPIRES_IN_SEC = 90L * 24 * 3600;

    private static Bundle sLastShare;

    private final Context mContext;
    private final QQToken mToken;

    private Tencent(String pAppId, Context pContext) {
        mContext = pContext;
        mToken = new QQToken(pAppId);
    }

    public static Tencent createInstance(String pAppId, Context pContext) {
        return new Tencent(pAppId, pContext);
    }

    /** The last bundle passed to shareToQQ or shareToQzone, or null. */
    public static synchronized Bundle getLastShare() {
        return sLastShare;
    }

    public void login(Activity pActivity, String pScope, IUiListener pListener) {
        if (cancelNextSignIn) {
            cancelNextSignIn = false;
            pListener.onCancel();
            return;
        }
        String openId = deviceOpenId();
        String accessToken = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        mToken.setOpenId(openId);
        mToken.setAccessToken(accessToken, EXPIRES_IN_SEC);
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("openid", openId);
            response.put("access_token", accessToken);
            response.put("expires_in", String.valueOf(EXPIRES_IN_SEC));
        } catch (JSONException e) {
            pListener.onError(new UiError(-1, e.getMessage()));
            return;
        }
        pListener.onComplete(response);
    }

    public boolean isSessionValid() {
        return mToken.isSessionValid();
    }

    public String getOpenId() {
        return mToken.getOpenId();
    }

    public QQToken getQQToken() {
        return mToken;
    }

    public void shareToQQ(Activity pActivity, Bundle pParams, IUiListener pListener) {
        share(pParams, pListener);
    }

    public void shareToQzone(Activity pActivity, Bundle pParams, IUiListener pListener) {
        share(pParams, pListener);
    }

    /**
     * login answers at once, so no result is pending here.
     */
    public void onActivityResult(int pRequestCode, int pResultCode, Intent pData) {
    }

    private void share(Bundle pParams, IUiListener pListener) {
        if (pParams == null || TextUtils.isEmpty(pParams.getString("targetUrl"))) {
            pListener.onError(new UiError(-6, "targetUrl is missing"));
            return;
        }
        synchronized (Tencent.class) {
            sLastShare = new Bundle(pParams);
        }
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
        } catch (JSONException ignored) {
        }
        pListener.onComplete(response);
    }

    private String deviceOpenId() {
        SharedPreferences preferences = mContext.getSharedPreferences("stub_tencent", 0);
        String openId = preferences.getString("openid", null);
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            preferences.edit().putString("openid", openId).commit();
        }
        return openId;
    }
}
