/*
 * Keeps one lazily created instance, which in turn lazily wraps one OkHttpClient in Retrofit's
 * OkClient. Every caller of getOkhttpClient therefore shares the same client, with 5-second
 * connect and read timeouts.
 */
package com.aldanor.ssyjutil.net;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.client.OkClient;

public class SingleHttpClient {
    private static SingleHttpClient mInstance;

    private OkClient mOkhttpClient;

    private SingleHttpClient() {
    }

    public static SingleHttpClient getInstance() {
        if (mInstance == null)
            mInstance = new SingleHttpClient();
        return mInstance;
    }

    /**
     * 配置 okhttp的Client信息
     *
     * @return 使用的okhttpClient
     */
    public OkClient getOkhttpClient() {
        // Built only on the first call; the timeouts are fixed at creation, and later calls return
        // the cached wrapper.
        if (mOkhttpClient == null) {
            OkHttpClient okHttpClient = new OkHttpClient();
            okHttpClient.setConnectTimeout(5, TimeUnit.SECONDS);
            okHttpClient.setReadTimeout(5, TimeUnit.SECONDS);
            mOkhttpClient = new OkClient(okHttpClient);
        }
        return mOkhttpClient;
    }

}
