// Stand-in for the old Aliyun OSS Android SDK's AccessControlList: bucket access levels
// (stubs/, not the vendor's code).
package com.alibaba.sdk.android.oss.model;

public enum AccessControlList {
    PRIVATE
}
