/*
 * Builds WeChat webpage messages with a title, description, link and optional thumbnail, and sends
 * them through the IWXAPI held by ThirdTencentControl. Every method returns false without sending
 * when that API is null; otherwise it sends and returns true. True means only that the request was
 * handed to the SDK. The image-URL variants download the thumbnail synchronously, so they must run
 * off the main thread, as ShareUtil does. sendFriend leaves the request scene unset, while
 * sendFriendCrial targets the timeline scene.
 */
package com.aldanor.baby.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.aldanor.baby.thirdparty.ThirdTencentControl;
import com.aldanor.baby.wxapi.Util;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

/**
 * 微信分享过程
 */
public class WechatShare {
    /**
     * The context is used only to look up the IWXAPI through ThirdTencentControl.
     */
    private Context mContext;

    public WechatShare(Context pContext) {
        mContext = pContext;
    }

    /**
     * 分享给微信好友
     *
     * @param pTitle    标题
     * @param pContent  内容
     * @param pUrl      链接
     * @param pImageUrl 图片链接
     * @return 是否已发送
     */
    public boolean sendFriend(@NonNull String pTitle,
                              @NonNull String pContent,
                              @NonNull String pUrl,
                              @NonNull String pImageUrl) {
        // The API is looked up once for this null check and again for sendReq.
        if (ThirdTencentControl.getInstance().getIWXapi(mContext) == null) {
            return false;
        } else {
            WXWebpageObject webpageObject = new WXWebpageObject(pUrl);
            webpageObject.webpageUrl = pUrl;
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = webpageObject;
            msg.title = pTitle;
            msg.description = pContent;
            // An empty image URL skips the download, so the message goes out without a thumbnail.
            if (!pImageUrl.isEmpty()) {
                // This is a blocking network fetch; on failure getThumbBitmap returns null, and
                // that null is what reaches setThumbImage.
                msg.setThumbImage(DownloadShareThumbUtil.getThumbBitmap(pImageUrl));
            }
            msg.mediaObject = webpageObject;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds, as a string, tags the request so the SDK response
            // can be matched to it.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            ThirdTencentControl.getInstance().getIWXapi(mContext).sendReq(req);
            return true;
        }
    }

    /**
     * This overload has no image at all: no thumbnail and no network call, otherwise the same as
     * the four-argument sendFriend.
     */
    public boolean sendFriend(@NonNull String pTitle,
                              @NonNull String pContent,
                              @NonNull String pUrl) {
        if (ThirdTencentControl.getInstance().getIWXapi(mContext) == null) {
            return false;
        } else {
            WXWebpageObject webpageObject = new WXWebpageObject(pUrl);
            webpageObject.webpageUrl = pUrl;
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = webpageObject;
            msg.title = pTitle;
            msg.description = pContent;
            msg.mediaObject = webpageObject;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            ThirdTencentControl.getInstance().getIWXapi(mContext).sendReq(req);
            return true;
        }
    }

    /**
     * 分享给朋友圈
     *
     * @param pTitle    标题
     * @param pContent  内容
     * @param pUrl      链接
     * @param pImageUrl 图片链接
     * @return 是否已发送
     */
    public boolean sendFriendCrial(@NonNull String pTitle,
                                   @NonNull String pContent,
                                   @NonNull String pUrl,
                                   @NonNull String pImageUrl) {
        if (ThirdTencentControl.getInstance().getIWXapi(mContext) == null) {
            return false;
        } else {
            WXWebpageObject webpageObject = new WXWebpageObject(pUrl);
            webpageObject.webpageUrl = pUrl;
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = webpageObject;
            msg.title = pTitle;
            msg.description = pContent;
            if (!pImageUrl.isEmpty()) {
                msg.setThumbImage(DownloadShareThumbUtil.getThumbBitmap(pImageUrl));
            }
            msg.mediaObject = webpageObject;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Setting the scene to WXSceneTimeline is the only difference in request setup from
            // sendFriend, and it sends to the timeline.
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            ThirdTencentControl.getInstance().getIWXapi(mContext).sendReq(req);
            return true;
        }
    }

    /**
     * 分享给朋友圈
     *
     * @param pTitle       标题
     * @param pContent     内容
     * @param pUrl         链接
     * @param pImageBitmap 图片
     * @return 是否已发送
     */
    public boolean sendFriendCrial(@NonNull String pTitle,
                                   @NonNull String pContent,
                                   @NonNull String pUrl,
                                   @NonNull Bitmap pImageBitmap) {
        if (ThirdTencentControl.getInstance().getIWXapi(mContext) == null) {
            return false;
        } else {
            WXWebpageObject webpageObject = new WXWebpageObject(pUrl);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = webpageObject;
            msg.title = pTitle;
            msg.description = pContent;
            msg.thumbData = Util.bmpToByteArray(pImageBitmap, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            ThirdTencentControl.getInstance().getIWXapi(mContext).sendReq(req);
            return true;
        }
    }
}
