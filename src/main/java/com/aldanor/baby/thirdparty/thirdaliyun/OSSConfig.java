/*
 * Produces a configured OSSBucket as an Observable and reuses the last upload credentials while
 * they are still within their timeout. Each subscription first decides from LocalState and the
 * cached response whether a refresh is due. It then either reuses the cached response or fetches a
 * new one through SIAuthPicUpload. Finally it stores the response, the expiry and the update time,
 * and sets up the global OSSService before returning the bucket. The token getter reads the shared
 * field each time it is called, so it always uses the response stored last.
 */
package com.aldanor.baby.thirdparty.thirdaliyun;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSSService;
import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.alibaba.sdk.android.oss.model.AccessControlList;
import com.alibaba.sdk.android.oss.model.AuthenticationType;
import com.alibaba.sdk.android.oss.model.ClientConfiguration;
import com.alibaba.sdk.android.oss.model.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.StsTokenGetter;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.network.si.auth.picupload.AuthPicUploadRequestData;
import com.aldanor.baby.network.si.auth.picupload.AuthPicUploadResponseData;
import com.aldanor.baby.network.si.auth.picupload.SIAuthPicUpload;

import rx.Observable;
import rx.functions.Func1;

public class OSSConfig {

    /**
     * Null after each new process start, which forces a token fetch even when LocalState still
     * holds valid timing values.
     */
    private AuthPicUploadResponseData mAuthPicUploadResponseData;

    private OSSConfig() {
    }

    private static OSSConfig mInstance;

    public static OSSConfig getInstance() {
        if (mInstance == null)
            mInstance = new OSSConfig();
        return mInstance;
    }

    /**
     * 产生定制的OSSBucket类型
     */
    public Observable<OSSBucket> initConfig(final Context pContext) {

        // The seed value is ignored; because the check sits inside map, it runs at subscription
        // time rather than when initConfig is called.
        return Observable.just(false).map(new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean aBoolean) {
                boolean isUpdateOSSToken;
                // Zero or negative stored values mean no usable record, and a missing in-memory
                // response cannot be reused, so either case refreshes. Example: with a timeout of
                // 3600 the token is kept up to 3,599,999 ms after the last update and refreshed
                // from 3,600,000 ms on.
                if (LocalState.getOSSTimeout(pContext) <= 0 || LocalState.getOSSTokenUpdateTimestamp(pContext) <= 0 ||
                        mAuthPicUploadResponseData == null)
                    isUpdateOSSToken = true;
                else {
                    // Otherwise a refresh happens once the time since the last update reaches the
                    // stored timeout value, which is held in seconds.
                    if (System.currentTimeMillis() - LocalState.getOSSTokenUpdateTimestamp(pContext) >= LocalState.getOSSTimeout(pContext) * 1000L)
                        isUpdateOSSToken = true;
                    else
                        isUpdateOSSToken = false;
                }
                return isUpdateOSSToken;
            }
        }).flatMap(new Func1<Boolean, Observable<AuthPicUploadResponseData>>() {
            @Override
            public Observable<AuthPicUploadResponseData> call(Boolean aBoolean) {
                // Reuses the cached response without a network call.
                if (!aBoolean)
                    return Observable.just(mAuthPicUploadResponseData);
                else {
                    // Sends an empty request; a failure here ends the chain in the subscriber's
                    // onError.
                    SIAuthPicUpload siAuthPicUpload = new SIAuthPicUpload(pContext, new AuthPicUploadRequestData());
                    return siAuthPicUpload.getOSSToken();
                }
            }
        }).map(new Func1<AuthPicUploadResponseData, OSSBucket>() {
            @Override
            public OSSBucket call(AuthPicUploadResponseData authPicUploadResponseData) {
                mAuthPicUploadResponseData = authPicUploadResponseData;

                //保存oss timeout信息
                LocalState.setOSSTimeout(pContext, mAuthPicUploadResponseData.getData().getExpireSecond());

                //保存当前更新token
                LocalState.setOSSTokenUpdateTimestamp(pContext, System.currentTimeMillis());

                // The service is global, so every later OSS call uses these settings until the
                // next subscription sets them again.
                OSSService ossService = OSSServiceProvider.getService();
                ossService.setApplicationContext(pContext.getApplicationContext());
                ossService.setGlobalDefaultHostId("oss-cn-hangzhou.aliyuncs.com");
                ossService.setGlobalDefaultACL(com.alibaba.sdk.android.oss.model.AccessControlList.PRIVATE);
                ossService.setAuthenticationType(AuthenticationType.FEDERATION_TOKEN);
                // The SDK calls this whenever it needs credentials, reading
                // mAuthPicUploadResponseData at that moment rather than when the getter is set.
                ossService.setGlobalDefaultStsTokenGetter(new StsTokenGetter() {
                    @Override
                    public OSSFederationToken getFederationToken() {
                        return new OSSFederationToken(
                                mAuthPicUploadResponseData.getData().getAccess_key_id(),//Access Key
                                mAuthPicUploadResponseData.getData().getAccess_key_secret(), //Secret Key
                                mAuthPicUploadResponseData.getData().getSecurity_token(),//Token
                                mAuthPicUploadResponseData.getData().getExpireSecond()); //过期时间
                    }
                });
                // 用当前系统时间来生成Authorization
                ossService.setCustomStandardTimeWithEpochSec(System.currentTimeMillis() / 1000);
                // 设置OSS内部使用的client属性，如超时时间，最大连接数等。
                ClientConfiguration conf = new ClientConfiguration();
                // 网络请求连接超时时间，15s
                conf.setConnectTimeout(15000);
                // socket超时，15s
                conf.setSocketTimeout(15000);
                // 最大并发请求数，5个
                conf.setMaxConnections(5);
                // Must run before getOssBucket so that the bucket is created under these client
                // settings.
                ossService.setClientConfiguration(conf);

                return ossService.getOssBucket("your-oss-bucket");

            }
        });

    }

}
