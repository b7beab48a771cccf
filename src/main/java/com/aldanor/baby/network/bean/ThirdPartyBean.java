/*
 * Carries a third-party account binding as received, with a plain getter and setter per field and
 * no validation. Its fields mirror those of the THIRD_PARTY entity, with two differences: user_id
 * here is a string while THIRD_PARTY.user_id is a long, and there is no local row id. Moving data
 * into the entity therefore means parsing user_id and leaving id null, so that the table assigns a
 * key.
 */
package com.aldanor.baby.network.bean;

/**
 * A third-party (WeChat, QQ, Weibo) binding of a user. ThirdPartyDao parses user_id as a long.
 */
public class ThirdPartyBean {

    private String pk_id;
    /**
     * Must become a long before it can be stored as THIRD_PARTY.user_id, which is primitive, so
     * null or non-numeric text has to be handled before parsing.
     */
    private String user_id;
    private String ptype;
    private String pid;
    private String unionid;
    private String access_token;
    private String refresh_token;
    private String token_expire;
    private String create_time;

    public String getPk_id() {
        return pk_id;
    }

    public void setPk_id(String pk_id) {
        this.pk_id = pk_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getToken_expire() {
        return token_expire;
    }

    public void setToken_expire(String token_expire) {
        this.token_expire = token_expire;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
