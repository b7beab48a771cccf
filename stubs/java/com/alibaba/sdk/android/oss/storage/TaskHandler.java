// Stand-in for the old Aliyun OSS Android SDK's TaskHandler: the handle of a background upload
// (stubs/, not the vendor's code).
package com.alibaba.sdk.android.oss.storage;

public class TaskHandler {

    private final Thread mThread;

    TaskHandler(Thread pThread) {
        mThread = pThread;
    }
}
