/*
 * Holds integer error codes as shared constants: parameter, response-data and signature failures
 * are numbered in the 1800s, and network failure is 1900.
 */
package com.aldanor.baby.network.sig;

public class ErrorCode {

    /**
     * 生成签名错误
     */
    public static final int MAKE_SIGNATURE_ERROR = 1804;

    /**
     * 网络错误
     */
    public static final int NETWORK_ERROR = 1900;

    /**
     * 参数为空
     */
    public static final int PARAMETER_EMPTY = 1801;

    /**
     * 参数错误
     */
    public static final int PARAMETER_INVALID = 1802;

    /**
     * 响应数据错误
     */
    public static final int RESPONSE_DATA_INVALID = 1803;
    private static final long serialVersionUID = -1679458253208555786L;

}
