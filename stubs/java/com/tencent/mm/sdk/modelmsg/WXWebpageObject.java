// Stand-in for the WeChat SDK's WXWebpageObject: a shared link (stubs/, not the vendor's code).
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject {

    public String webpageUrl;

    public WXWebpageObject(String pUrl) {
        webpageUrl = pUrl;
    }
}
