/*
 * Holds one app id string each for the WeChat, Weibo and QQ integrations.
 */
package com.aldanor.baby.constant;

public class ThirdPartyConstant {
    public static final String WECHAT_APPID = "YOUR_WECHAT_APPID";
    public static final String WEIBO_APPID = "YOUR_WEIBO_APPID";
    public static final String QQ_APPID = "YOUR_QQ_APPID";
}
