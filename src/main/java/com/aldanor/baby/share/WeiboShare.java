/*
 * Builds a Sina Weibo webpage message and sends it through the IWeiboShareAPI the caller supplies.
 * One lazily created instance keeps the context from the latest getInstance call. sendToWeibo uses
 * that context for the app-name title, the device UUID and the activity the request is sent from.
 * As the SDK response handler, it prints the response's error message.
 */
package com.aldanor.baby.share;

import android.content.Context;
import android.support.annotation.NonNull;

import com.aldanor.baby.R;
import com.aldanor.baby.ui.activity.home.HomeActivity;
import com.aldanor.ssyjutil.util.DeviceTools;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;

public class WeiboShare implements IWeiboHandler.Response {
    /**
     * Created on the first getInstance call and shared by every later caller.
     */
    private static WeiboShare mInstance;

    private Context mContext;

    /**
     * Keeps the context from the most recent call; each call replaces the stored context.
     */
    public static WeiboShare getInstance(Context pContext) {
        if (mInstance == null) {
            mInstance = new WeiboShare(pContext);
        }
        mInstance.mContext = pContext;
        return mInstance;
    }

    private WeiboShare(Context pContext) {
        mContext = pContext;
    }

    /**
     * 分享给新浪微博
     */
    public void sendToWeibo(@NonNull IWeiboShareAPI pWeiboShareAPI,
                            @NonNull String pContent,
                            @NonNull String pImagePath,
                            @NonNull String pUrl) {
        WeiboMessage weiboMessage = new WeiboMessage();

        WebpageObject webpageObject = new WebpageObject();
        // A blocking OkHttp download of pImagePath, which ShareUtil passes as an image URL; it
        // runs on ShareUtil's worker thread.
        webpageObject.setThumbImage(DownloadShareThumbUtil.getThumbBitmap(pImagePath));
        webpageObject.defaultText = pContent;
        // The title is always the app name, while pContent fills both defaultText and description.
        webpageObject.title = mContext.getString(R.string.app_name);
        webpageObject.identify = DeviceTools.getUUID(mContext);
        webpageObject.description = pContent;
        webpageObject.actionUrl = pUrl;

        weiboMessage.mediaObject = webpageObject;

        SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = weiboMessage;

        // The stored context is cast to HomeActivity, so the latest context passed to getInstance
        // must be a HomeActivity.
        pWeiboShareAPI.sendRequest((HomeActivity) mContext, request);
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        // Only errMsg is printed; success and failure change no state.
        System.out.println(baseResponse.errMsg);
    }
}
