package com.aldanor.baby.ui.base;

/**
 * 用于返回请求的结果状态
 */
public interface BaseRequestListener {

    /**
     * 在请求失败时被调用
     */
    void onFail();

    /**
     * 在请求成功得到响应时被调用
     */
    void onSuccess();

}
