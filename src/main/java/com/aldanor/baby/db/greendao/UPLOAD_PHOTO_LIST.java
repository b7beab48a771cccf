/*
 * A plain data holder for one upload entry, registered in DaoSession with UPLOAD_PHOTO_LISTDao. It
 * has eleven fields with getters and setters. Numeric fields use boxed types, so null can mean a
 * value that is not set, the same as a String left null.
 */
package com.aldanor.baby.db.greendao;

public class UPLOAD_PHOTO_LIST {

    /**
     * Boxed Long, so a new entity can leave it null until one is assigned.
     */
    private Long id;
    private Long photo_id;
    private String photo_path;
    private String network;
    private String data;
    private String upload_state;
    private Long upload_id;
    private Long baby_id;
    private Integer upload_index;
    private Integer total_num;
    private String tag_list;

    /**
     * Leaves all eleven fields null.
     */
    public UPLOAD_PHOTO_LIST() {
    }

    /**
     * Sets only id; every other field stays null until its setter is called.
     */
    public UPLOAD_PHOTO_LIST(Long id) {
        this.id = id;
    }

    /**
     * Sets all eleven fields in declaration order; any argument may be null.
     */
    public UPLOAD_PHOTO_LIST(Long id, Long photo_id, String photo_path, String network, String data, String upload_state, Long upload_id, Long baby_id, Integer upload_index, Integer total_num, String tag_list) {
        this.id = id;
        this.photo_id = photo_id;
        this.photo_path = photo_path;
        this.network = network;
        this.data = data;
        this.upload_state = upload_state;
        this.upload_id = upload_id;
        this.baby_id = baby_id;
        this.upload_index = upload_index;
        this.total_num = total_num;
        this.tag_list = tag_list;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPhoto_id() {
        return photo_id;
    }

    public void setPhoto_id(Long photo_id) {
        this.photo_id = photo_id;
    }

    public String getPhoto_path() {
        return photo_path;
    }

    public void setPhoto_path(String photo_path) {
        this.photo_path = photo_path;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getUpload_state() {
        return upload_state;
    }

    public void setUpload_state(String upload_state) {
        this.upload_state = upload_state;
    }

    public Long getUpload_id() {
        return upload_id;
    }

    public void setUpload_id(Long upload_id) {
        this.upload_id = upload_id;
    }

    public Long getBaby_id() {
        return baby_id;
    }

    public void setBaby_id(Long baby_id) {
        this.baby_id = baby_id;
    }

    /**
     * Returns null, not zero, when the value is unset, so unboxing it to int without a check
     * throws NullPointerException.
     */
    public Integer getUpload_index() {
        return upload_index;
    }

    public void setUpload_index(Integer upload_index) {
        this.upload_index = upload_index;
    }

    /**
     * Same rule as getUpload_index: a null result must be checked before unboxing.
     */
    public Integer getTotal_num() {
        return total_num;
    }

    public void setTotal_num(Integer total_num) {
        this.total_num = total_num;
    }

    public String getTag_list() {
        return tag_list;
    }

    /**
     * Stores the string exactly as given; this class does no parsing or checking of any field.
     */
    public void setTag_list(String tag_list) {
        this.tag_list = tag_list;
    }

}
