// Stand-in for the old Aliyun OSS Android SDK's StsTokenGetter: asked for credentials before
// each upload (stubs/, not the vendor's code).
package com.alibaba.sdk.android.oss.model;

public abstract class StsTokenGetter {

    public abstract OSSFederationToken getFederationToken();
}
