// Stand-in for the Sina Weibo SDK's WeiboMessage: the shared content (stubs/, not the vendor's code).
package com.sina.weibo.sdk.api;

public class WeiboMessage {

    public WebpageObject mediaObject;
}
