/*
 * Holds one album timeline feed row as a plain greenDAO entity: a string feed id, an integer feed
 * type, text info and four long ids for baby, user, upload and batch. Every field is a boxed type,
 * so each can be null, and the DAO writes a null field as a NULL column.
 */
package com.aldanor.baby.db.greendao;

public class ALBUM_TIME_LINE {

    private String feed_id;
    private Integer feed_type;
    private String feed_info;
    private Long baby_id;
    private Long user_id;
    private Long upload_id;
    private Long batch_id;

    /**
     * Lets code create an empty entity and fill it through the setters, as the cursor-based
     * readEntity in the DAO does.
     */
    public ALBUM_TIME_LINE() {
    }

    /**
     * Argument order matches the column order the DAO reads: feed_id first, batch_id last.
     */
    public ALBUM_TIME_LINE(String feed_id, Integer feed_type, String feed_info, Long baby_id, Long user_id, Long upload_id, Long batch_id) {
        this.feed_id = feed_id;
        this.feed_type = feed_type;
        this.feed_info = feed_info;
        this.baby_id = baby_id;
        this.user_id = user_id;
        this.upload_id = upload_id;
        this.batch_id = batch_id;
    }

    public String getFeed_id() {
        return this.feed_id;
    }

    public void setFeed_id(String feed_id) {
        this.feed_id = feed_id;
    }

    public Integer getFeed_type() {
        return this.feed_type;
    }

    public void setFeed_type(Integer feed_type) {
        this.feed_type = feed_type;
    }

    public String getFeed_info() {
        return this.feed_info;
    }

    public void setFeed_info(String feed_info) {
        this.feed_info = feed_info;
    }

    public Long getBaby_id() {
        return this.baby_id;
    }

    public void setBaby_id(Long baby_id) {
        this.baby_id = baby_id;
    }

    public Long getUser_id() {
        return this.user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public Long getUpload_id() {
        return this.upload_id;
    }

    public void setUpload_id(Long upload_id) {
        this.upload_id = upload_id;
    }

    public Long getBatch_id() {
        return this.batch_id;
    }

    public void setBatch_id(Long batch_id) {
        this.batch_id = batch_id;
    }

}
