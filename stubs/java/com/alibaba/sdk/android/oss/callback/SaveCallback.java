// Stand-in for the old Aliyun OSS Android SDK's SaveCallback: result of a background upload,
// keyed by the object key (stubs/, not the vendor's code).
package com.alibaba.sdk.android.oss.callback;

import com.alibaba.sdk.android.oss.model.OSSException;

public interface SaveCallback {

    void onSuccess(String objectKey);

    void onProgress(String objectKey, int byteCount, int totalSize);

    void onFailure(String objectKey, OSSException ossException);
}
