/*
 * Carries the common request fields as strings, each with a JSON key set by @SerializedName that
 * matches the field name. SIBase fills cuid, user_id and token before signing, and the other
 * fields keep whatever the caller set. SIBase turns the object into a string map with a plain
 * Gson, so @Expose has no effect there and null fields are left out of the JSON.
 */
package com.aldanor.baby.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 基本数据
 */
public class BaseRequestData {

    @Expose
    @SerializedName("debug_flag")
    private String debug_flag;

    @Expose
    @SerializedName("ch")
    private String ch;

    @Expose
    @SerializedName("appv")
    private String appv;

    @Expose
    @SerializedName("osv")
    private String osv;

    @Expose
    @SerializedName("osn")
    private String osn;

    @Expose
    @SerializedName("net")
    private String net;

    /**
     * SIBase sets this from DeviceTools.getUUID each time it is constructed, overwriting any
     * earlier value.
     */
    @Expose
    @SerializedName("cuid")
    private String cuid;

    @Expose
    @SerializedName("tk")
    private String tk;

    @Expose
    @SerializedName("ts")
    private String ts;

    @Expose
    @SerializedName("screen")
    private String screen;

    /**
     * SIBase copies the stored user id and token in only when they are non-empty, so otherwise
     * these stay null and drop out of the signed map.
     */
    @Expose
    @SerializedName("user_id")
    private String user_id;

    @Expose
    @SerializedName("token")
    private String token;

    public String getDebug_flag() {
        return debug_flag;
    }

    public void setDebug_flag(String debug_flag) {
        this.debug_flag = debug_flag;
    }

    public String getCh() {
        return ch;
    }

    public void setCh(String ch) {
        this.ch = ch;
    }

    public String getAppv() {
        return appv;
    }

    public void setAppv(String appv) {
        this.appv = appv;
    }

    public String getOsv() {
        return osv;
    }

    public void setOsv(String osv) {
        this.osv = osv;
    }

    public String getOsn() {
        return osn;
    }

    public void setOsn(String osn) {
        this.osn = osn;
    }

    public String getNet() {
        return net;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public String getCuid() {
        return cuid;
    }

    public void setCuid(String cuid) {
        this.cuid = cuid;
    }

    public String getTk() {
        return tk;
    }

    public void setTk(String tk) {
        this.tk = tk;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
