/*
 * Holds the server address parts, the image host, a secret string and the HTTP method names used
 * for requests; API is built by appending the version path to DOMAIN.
 */
package com.aldanor.baby.constant;

public class NetConstant {
    public static final String SECRET = "YOUR_API_SECRET";
    public static final String DOMAIN = "http://api.babyapp.example";
    public static final String API_VERSION = "/v1";
    public static final String API = DOMAIN + API_VERSION;
    public static final String IMAGE_DOMAIN = "http://img.babyapp.example/";

    // 网络请求方式
    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";
}
