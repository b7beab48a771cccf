/*
 * A plain record of one user's third-party login, built either through the full constructor or
 * through the setters and read back by THIRD_PARTYDao, which maps each field to the column at the
 * same position. The boxed id stays null until the row is inserted, and the DAO then writes the
 * new row id into it. user_id is a primitive long, so an unset value is 0 rather than null. All
 * other fields are strings, token_expire and create_time included, and no conversion happens here.
 */
package com.aldanor.baby.db.greendao;

/**
 * Third-party login data of a user. id is the row key; user_id is unique, one row per user.
 */
public class THIRD_PARTY {

    /**
     * Boxed so that null can mean the record is not yet stored; THIRD_PARTYDao binds it only when
     * non-null, which lets SQLite assign the autoincrement key.
     */
    private Long id;
    /**
     * Primitive, so a record built with the no-argument constructor has user_id 0 until it is set;
     * the column is NOT NULL UNIQUE, so a second record with the same value conflicts with the
     * first.
     */
    private long user_id;
    private String pk_id;
    private String pid;
    private String ptype;
    private String unionid;
    private String access_token;
    private String refresh_token;
    private String token_expire;
    private String create_time;

    public THIRD_PARTY() {
    }

    /**
     * Key-only constructor: every other field keeps its default, null for the strings and 0 for
     * user_id.
     */
    public THIRD_PARTY(Long id) {
        this.id = id;
    }

    /**
     * The argument order matches the column order used by THIRD_PARTYDao.readEntity, which calls
     * this constructor with cursor columns 0 to 9.
     */
    public THIRD_PARTY(Long id, long user_id, String pk_id, String pid, String ptype, String unionid, String access_token, String refresh_token, String token_expire, String create_time) {
        this.id = id;
        this.user_id = user_id;
        this.pk_id = pk_id;
        this.pid = pid;
        this.ptype = ptype;
        this.unionid = unionid;
        this.access_token = access_token;
        this.refresh_token = refresh_token;
        this.token_expire = token_expire;
        this.create_time = create_time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getPk_id() {
        return pk_id;
    }

    public void setPk_id(String pk_id) {
        this.pk_id = pk_id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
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
