// Stand-in for the old Aliyun OSS Android SDK's OSSService: the global settings that new buckets
// take, and the factory for buckets and files (stubs/, not the vendor's code).
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.model.AccessControlList;
import com.alibaba.sdk.android.oss.model.AuthenticationType;
import com.alibaba.sdk.android.oss.model.ClientConfiguration;
import com.alibaba.sdk.android.oss.model.StsTokenGetter;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSFile;

public class OSSService {

    private Context mContext;
    private String mHostId;
    private AccessControlList mAcl;
    private AuthenticationType mAuthType;
    private StsTokenGetter mTokenGetter;
    private long mStandardTimeSec;
    private ClientConfiguration mConfiguration;

    OSSService() {
    }

    public synchronized void setApplicationContext(Context pContext) {
        mContext = pContext;
    }

    public synchronized void setGlobalDefaultHostId(String pHostId) {
        mHostId = pHostId;
    }

    public synchronized void setGlobalDefaultACL(AccessControlList pAcl) {
        mAcl = pAcl;
    }

    public synchronized void setAuthenticationType(AuthenticationType pType) {
        mAuthType = pType;
    }

    public synchronized void setGlobalDefaultStsTokenGetter(StsTokenGetter pGetter) {
        mTokenGetter = pGetter;
    }

    public synchronized void setCustomStandardTimeWithEpochSec(long pEpochSec) {
        mStandardTimeSec = pEpochSec;
    }

    public synchronized void setClientConfiguration(ClientConfiguration pConfiguration) {
        mConfiguration = pConfiguration;
    }

    /**
     * A bucket takes the global settings as they are now; later changes do not reach it.
     */
    public synchronized OSSBucket getOssBucket(String pBucketName) {
        return new OSSBucket(pBucketName, mHostId, mAcl,
                mAuthType == AuthenticationType.FEDERATION_TOKEN ? mTokenGetter : null);
    }

    public OSSFile getOssFile(OSSBucket pBucket, String pObjectKey) {
        return new OSSFile(pBucket, pObjectKey);
    }
}
