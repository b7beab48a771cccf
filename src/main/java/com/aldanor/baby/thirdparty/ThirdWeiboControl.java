/*
 * Keeps a single shared object that creates the Weibo share API and also acts as the response
 * handler passed to it. getWeiboApi must run before handleIntent, which uses the API it stored.
 */
package com.aldanor.baby.thirdparty;

import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

public class ThirdWeiboControl implements IWeiboHandler.Response {

    private static ThirdWeiboControl mInstance;
    private final String mAppKey = "YOUR_WEIBO_APP_KEY";
    private IWeiboShareAPI mWeiboShareAPI;

    private ThirdWeiboControl() {
    }

    /**
     * Throws NullPointerException if getWeiboApi has not yet assigned mWeiboShareAPI.
     */
    public void handleIntent(Intent pIntent) {
        mWeiboShareAPI.handleWeiboResponse(pIntent, this);
    }

    public static ThirdWeiboControl getInstance() {
        if (mInstance == null)
            mInstance = new ThirdWeiboControl();
        return mInstance;
    }

    /**
     * Creates and registers a new API on every call and stores it even when null is returned.
     */
    public IWeiboShareAPI getWeiboApi(Context pContext) {
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(pContext, mAppKey);
        mWeiboShareAPI.registerApp();
        if (!mWeiboShareAPI.isWeiboAppSupportAPI())
            return null;
        else
            return mWeiboShareAPI;
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {

    }
}
