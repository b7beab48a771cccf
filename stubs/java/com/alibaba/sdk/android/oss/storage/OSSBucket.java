// Stand-in for the old Aliyun OSS Android SDK's OSSBucket: a bucket name with the settings it
// was made with (stubs/, not the vendor's code).
package com.alibaba.sdk.android.oss.storage;

import com.alibaba.sdk.android.oss.model.AccessControlList;
import com.alibaba.sdk.android.oss.model.StsTokenGetter;

public class OSSBucket {

    final String mName;
    final String mHostId;
    final AccessControlList mAcl;
    /** null when the service does not use federation tokens */
    final StsTokenGetter mTokenGetter;

    public OSSBucket(String pName, String pHostId, AccessControlList pAcl, StsTokenGetter pTokenGetter) {
        mName = pName;
        mHostId = pHostId;
        mAcl = pAcl;
        mTokenGetter = pTokenGetter;
    }
}
