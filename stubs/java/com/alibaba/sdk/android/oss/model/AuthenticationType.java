// Stand-in for the old Aliyun OSS Android SDK's AuthenticationType: how requests get their
// credentials (stubs/, not the vendor's code).
package com.alibaba.sdk.android.oss.model;

public enum AuthenticationType {
    FEDERATION_TOKEN
}
