// Stand-in for the Tencent Open SDK's QQToken: the signed-in QQ account of this app
// (stubs/, not the vendor's code).
package com.tencent.connect.auth;

public class QQToken {

    private final String mAppId;
    private String mOpenId;
    private String mAccessToken;
    private long mExpiresAt;

    public QQToken(String pAppId) {
        mAppId = pAppId;
    }

    public String getOpenId() {
        return mOpenId;
    }

    public void setOpenId(String pOpenId) {
        mOpenId = pOpenId;
    }

    public void setAccessToken(String pAccessToken, long pExpiresInSec) {
        mAccessToken = pAccessToken;
        mExpiresAt = System.currentTimeMillis() + pExpiresInSec * 1000L;
    }

    public boolean isSessionValid() {
        return mAccessToken != null && System.currentTimeMillis() < mExpiresAt;
    }
}
