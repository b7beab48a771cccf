// Stand-in for the old Aliyun OSS Android SDK's ClientConfiguration: connection settings, kept
// only as values here (stubs/, not the vendor's code).
package com.alibaba.sdk.android.oss.model;

public class ClientConfiguration {

    private int mConnectTimeout;
    private int mSocketTimeout;
    private int mMaxConnections;

    public void setConnectTimeout(int pMillis) {
        mConnectTimeout = pMillis;
    }

    public void setSocketTimeout(int pMillis) {
        mSocketTimeout = pMillis;
    }

    public void setMaxConnections(int pCount) {
        mMaxConnections = pCount;
    }
}
