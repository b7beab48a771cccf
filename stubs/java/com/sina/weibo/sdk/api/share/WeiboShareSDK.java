// Stand-in for the Sina Weibo SDK's WeiboShareSDK and share API (stubs/, not the vendor's code).
// A share is recorded and reported sent; handleWeiboResponse reads an answer from an Intent's
// "_weibo_stub_errcode"/"_weibo_stub_errmsg"/"_weibo_stub_transaction" extras.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * isWeiboAppSupportAPI answers true whether or not a Weibo client is installed, unlike the SDK,
 * which checks the installed client. registerApp only checks that the app key is not empty, and
 * the Context passed to createWeiboAPI is ignored.
 */
public class WeiboShareSDK {

    private static SendMessageToWeiboRequest sLastSent;

    private static final String EXTRA_ERR_CODE = "_weibo_stub_errcode";
    private static final String EXTRA_ERR_MSG = "_weibo_stub_errmsg";
    private static final String EXTRA_TRANSACTION = "_weibo_stub_transaction";

    public static IWeiboShareAPI createWeiboAPI(Context pContext, String pAppKey) {
        return new Api(pAppKey);
    }

    /** The last share request sent, or null. */
    public static synchronized SendMessageToWeiboRequest getLastSent() {
        return sLastSent;
    }

    private WeiboShareSDK() {
    }

    private static class Api implements IWeiboShareAPI {
        private final String mAppKey;
        private boolean mRegistered;

        Api(String pAppKey) {
            mAppKey = pAppKey;
        }

        @Override
        public boolean registerApp() {
            mRegistered = !TextUtils.isEmpty(mAppKey);
            return mRegistered;
        }

        @Override
        public boolean isWeiboAppSupportAPI() {
            return true;
        }

        @Override
        public boolean sendRequest(Activity pActivity, SendMessageToWeiboRequest pRequest) {
            if (!mRegistered || pRequest == null || pRequest.message == null)
                return false;
            synchronized (WeiboShareSDK.class) {
                sLastSent = pRequest;
            }
            return true;
        }

        @Override
        public boolean handleWeiboResponse(Intent pIntent, IWeiboHandler.Response pHandler) {
            if (pIntent == null || !pIntent.hasExtra(EXTRA_ERR_CODE))
                return false;
            BaseResponse response = new BaseResponse();
            response.errCode = pIntent.getIntExtra(EXTRA_ERR_CODE, 0);
            response.errMsg = pIntent.getStringExtra(EXTRA_ERR_MSG);
            response.transaction = pIntent.getStringExtra(EXTRA_TRANSACTION);
            pHandler.onResponse(response);
            return true;
        }
    }
}
