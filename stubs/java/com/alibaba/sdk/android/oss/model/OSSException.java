// Stand-in for the old Aliyun OSS Android SDK's OSSException: why an upload failed
// (stubs/, not the vendor's code).
package com.alibaba.sdk.android.oss.model;

public class OSSException extends Exception {

    public OSSException(String pMessage) {
        super(pMessage);
    }

    public OSSException(String pMessage, Throwable pCause) {
        super(pMessage, pCause);
    }
}
