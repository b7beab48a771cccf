// Stand-in for the old Aliyun OSS Android SDK's OSSFederationToken: STS credentials from the
// app's server (stubs/, not the vendor's code).
package com.alibaba.sdk.android.oss.model;

public class OSSFederationToken {

    private final String mAccessKeyId;
    private final String mAccessKeySecret;
    private final String mSecurityToken;
    private final long mExpiration;

    public OSSFederationToken(String pAccessKeyId, String pAccessKeySecret, String pSecurityToken, long pExpiration) {
        mAccessKeyId = pAccessKeyId;
        mAccessKeySecret = pAccessKeySecret;
        mSecurityToken = pSecurityToken;
        mExpiration = pExpiration;
    }
}
