// Stand-in for the old Aliyun OSS Android SDK's OSSServiceProvider: hands out the one shared
// OSSService (stubs/, not the vendor's code).
package com.alibaba.sdk.android.oss;

public class OSSServiceProvider {

    private static OSSService sService;

    public static synchronized OSSService getService() {
        if (sService == null)
            sService = new OSSService();
        return sService;
    }

    private OSSServiceProvider() {
    }
}
