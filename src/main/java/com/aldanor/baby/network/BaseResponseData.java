package com.aldanor.baby.network;

/**
 * 基本应答数据
 * Every response carries retCode; 0 means success. Gson binds it by field name, and it stays
 * null when the key is absent.
 */
public class BaseResponseData {

    private Integer retCode;

    public Integer getRetCode() {
        return retCode;
    }

    public void setRetCode(Integer retCode) {
        this.retCode = retCode;
    }
}
