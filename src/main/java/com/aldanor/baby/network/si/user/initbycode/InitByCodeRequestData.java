/*
 * Holds a code and a pid as Strings, null until set, and a platform as an int.
 */
package com.aldanor.baby.network.si.user.initbycode;

import com.aldanor.baby.network.BaseRequestData;

/**
 * platform is sent as a number.
 */
public class InitByCodeRequestData extends BaseRequestData {

    private String code;
    private String pid;
    /**
     * A primitive, so an unset platform reads as 0, not null.
     */
    private int platform;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }
}
