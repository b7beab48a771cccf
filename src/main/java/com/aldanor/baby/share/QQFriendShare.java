/*
 * Builds parameter Bundles for the Tencent SDK and starts a link share to QQ, to Qzone or to
 * Tencent Weibo. The QQ and Qzone calls hand the bundle and listener straight to the SDK, which
 * reports the outcome through the IUiListener. The Tencent Weibo call depends on the login state
 * and does nothing when there is no valid session. Every member is static, and the private
 * constructor keeps the class from being instantiated.
 */
package com.aldanor.baby.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.aldanor.baby.R;
import com.tencent.open.t.Weibo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

/**
 * QQ好友分享
 */
public class QQFriendShare {

    public static void shareLinkViaQQ(@NonNull Tencent tencent,
                                      @NonNull Activity activity,
                                      @NonNull String title,
                                      @NonNull String summary,
                                      @NonNull String targetUrl,
                                      @NonNull String imageUrl,
                                      @NonNull IUiListener iUiListener) {

        // The QQ bundle also carries the app name from resources and a cflag of 0, neither of
        // which the Qzone bundle includes.
        Bundle parameterBundle = new Bundle();
        parameterBundle.putInt("req_type", 1);
        parameterBundle.putInt("cflag", 0);
        parameterBundle.putString("appName", activity.getString(R.string.app_name));
        parameterBundle.putString("title", title);
        parameterBundle.putString("summary", summary);
        parameterBundle.putString("targetUrl", targetUrl);
        parameterBundle.putString("imageUrl", imageUrl);

        tencent.shareToQQ(activity, parameterBundle, iUiListener);
    }

    public static void shareLinkViaQZone(@NonNull Tencent tencent,
                                         @NonNull Activity activity,
                                         @NonNull String title,
                                         @NonNull String summary,
                                         @NonNull String targetUrl,
                                         @NonNull String imageUrl,
                                         @NonNull IUiListener iUiListener) {

        Bundle parameterBundle = new Bundle();
        parameterBundle.putInt("req_type", 1);
        parameterBundle.putString("title", title);
        parameterBundle.putString("summary", summary);
        parameterBundle.putString("targetUrl", targetUrl);
        // Qzone takes the image under the same "imageUrl" key but as a string list, so the single
        // URL is wrapped in a one-element ArrayList.
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(imageUrl);
        parameterBundle.putStringArrayList("imageUrl", imageUrls);

        tencent.shareToQzone(activity, parameterBundle, iUiListener);
    }

    public static void shareLinkViaQQWeiBo(@NonNull Tencent tencent,
                                            @NonNull Context context,
                                            @NonNull String content,
                                            @NonNull String imageFileUrl,
                                            @NonNull IUiListener iUiListener) {
        // It sends only with a valid session and a non-empty open id; otherwise it returns without
        // touching iUiListener, so the caller gets no callback at all.
        boolean validSession = tencent.isSessionValid();
        String openId = tencent.getQQToken().getOpenId();
        if (validSession && openId != null && !openId.isEmpty()) {
            // imageFileUrl is handed to sendPicText unchanged; ShareUtil passes a file path from
            // one call site and an image URL from the other.
            Weibo weibo = new Weibo(context, tencent.getQQToken());
            weibo.sendPicText(content, imageFileUrl, iUiListener);
        }
    }

    private QQFriendShare() {
    }
}
