// Stand-in for the Tencent Open SDK's Tencent-Weibo API: a post needs a valid QQ session; it is
// recorded and reported sent (stubs/, not the vendor's code).
package com.tencent.open.t;

import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class Weibo {

    private static Bundle sLastPost;

    private final QQToken mToken;

    public Weibo(Context pContext, QQToken pToken) {
        mToken = pToken;
    }

    /** The last post sent: "content" and "pic", or null. */
    public static synchronized Bundle getLastPost() {
        return sLastPost;
    }

    public void sendPicText(String pContent, String pPicPath, IUiListener pListener) {
        if (mToken == null || !mToken.isSessionValid()) {
            pListener.onError(new UiError(-1, "not signed in"));
            return;
        }
        Bundle post = new Bundle();
        post.putString("content", pContent);
        post.putString("pic", pPicPath);
        synchronized (Weibo.class) {
            sLastPost = post;
        }
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
        } catch (JSONException ignored) {
        }
        pListener.onComplete(response);
    }
}
