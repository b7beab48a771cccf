// Stand-in for the WeChat SDK's SendMessageToWX: a share request (stubs/, not the vendor's code).
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendMessageToWX {

    public static class Req extends BaseReq {
        /** a chat, the default */
        public static final int WXSceneSession = 0;
        /** Moments */
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene = WXSceneSession;
    }

    private SendMessageToWX() {
    }
}
