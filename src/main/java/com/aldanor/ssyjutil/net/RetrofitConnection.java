/*
 * Builds Retrofit RestAdapter.Builder objects that share one OkHttp-backed client, an endpoint
 * passed through ServerAddress.rewrite, and full logging. One lazily created instance holds an
 * optional error handler and converter. They are applied only when set, so setErrorHandler and
 * setConverter must run before getPBRestAdapterBuild for a builder to pick them up.
 */
package com.aldanor.ssyjutil.net;

import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import retrofit.converter.Converter;

/**
 * 带有retrofit额外属性（error handler，converter）的restAdapterBuilder生成工具
 */
public class RetrofitConnection {
    public static RetrofitConnection mInstance;

    // 指定日志级别
    // 这里表示一直显示整个请求
    public final static RestAdapter.LogLevel mLogLevel = RestAdapter.LogLevel.FULL;

    // retrofit 错误处理
    private ErrorHandler mErrorHandler;
    // retrofit 数据结构转换
    private Converter mConverter;

    private RetrofitConnection() {
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static RetrofitConnection getInstance() {
        if (mInstance == null) {
            mInstance = new RetrofitConnection();
        }
        return mInstance;
    }

    /**
     * 获取RestAdapter的Builder
     * @param pEndPoint 请求的API url
     * @return 该API的RestAdapter的Builder
     */
    public RestAdapter.Builder getPBRestAdapterBuild(String pEndPoint) {
        // A new builder on every call, so a caller who changes the returned builder does not
        // affect other callers; only the client object is shared.
        RestAdapter.Builder restAdapterBuilder = new RestAdapter.Builder();
        // retrofit 配置
        if (mErrorHandler != null)
            restAdapterBuilder.setErrorHandler(mErrorHandler);
        // A null handler or converter is skipped, which leaves Retrofit's own default in place.
        if (mConverter != null)
            restAdapterBuilder.setConverter(mConverter);
        return restAdapterBuilder
                .setClient(SingleHttpClient.getInstance().getOkhttpClient())
                .setEndpoint(ServerAddress.rewrite(pEndPoint))
                .setLogLevel(mLogLevel);
    }

    public void setErrorHandler(ErrorHandler ErrorHandler) {
        mErrorHandler = ErrorHandler;
    }

    public void setConverter(Converter pConverter) {
        this.mConverter = pConverter;
    }
}
