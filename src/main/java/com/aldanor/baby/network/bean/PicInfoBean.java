/*
 * Holds one picture's record with no behavior beyond getters and setters that return and replace
 * fields unchanged. The coordinates latitude and longtitude and the ordering value current_index
 * are strings, so numeric use needs both parsing and a null check. Objects of this class appear as
 * the elements of FeedInfoBaseBean.pic_list, and each holds its own tags as TagBean elements.
 */
package com.aldanor.baby.network.bean;

import java.util.List;

/**
 * One picture. address is the remote path. longtitude keeps its misspelt wire name. tag_list is
 * null, not empty, when the key is absent.
 */
public class PicInfoBean {

    private String pic_id;
    /**
     * baby_id and user_id are strings, the same type as the keys of FeedInfoBaseBean's baby_list
     * and user_list maps, so they can be used to look entries up in those maps directly.
     */
    private String baby_id;
    private String user_id;
    private String address;
    /**
     * current_index is text, so sorting pictures by it as strings puts "10" before "2"; parse it
     * to get numeric order.
     */
    private String current_index;
    private String upload_type;
    private String record_time;
    /**
     * exif is a single string, and nothing here parses any structure inside it.
     */
    private String exif;
    private String location;
    private String latitude;
    private String longtitude;
    /**
     * setTag_list replaces the list as a whole; getTag_list returns the held list itself, so
     * changes made through it show up in this object.
     */
    private List<TagBean> tag_list;

    public String getPic_id() {
        return pic_id;
    }

    public void setPic_id(String pic_id) {
        this.pic_id = pic_id;
    }

    public String getBaby_id() {
        return baby_id;
    }

    public void setBaby_id(String baby_id) {
        this.baby_id = baby_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCurrent_index() {
        return current_index;
    }

    public void setCurrent_index(String current_index) {
        this.current_index = current_index;
    }

    public String getUpload_type() {
        return upload_type;
    }

    public void setUpload_type(String upload_type) {
        this.upload_type = upload_type;
    }

    public String getRecord_time() {
        return record_time;
    }

    public void setRecord_time(String record_time) {
        this.record_time = record_time;
    }

    public String getExif() {
        return exif;
    }

    public void setExif(String exif) {
        this.exif = exif;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(String longtitude) {
        this.longtitude = longtitude;
    }

    public List<TagBean> getTag_list() {
        return tag_list;
    }

    public void setTag_list(List<TagBean> tag_list) {
        this.tag_list = tag_list;
    }
}
