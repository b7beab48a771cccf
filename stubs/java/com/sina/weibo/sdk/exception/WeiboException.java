// Stand-in for the Sina Weibo SDK's WeiboException (stubs/, not the vendor's code).
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {

    public WeiboException(String pMessage) {
        super(pMessage);
    }
}
