/*
 * Mutable holder for the seven text values of a new topic: baby id, content, coordinates, place
 * name, pictures and mentioned users. Each starts null, and every setter stores its value
 * unchecked.
 */
package com.aldanor.baby.network.si.topic.publish;

import com.aldanor.baby.network.BaseRequestData;

/**
 * pic_list and remind_uid are JSON arrays as text; SITopicPublish URL-encodes both after signing.
 */
public class TopicPublishRequestData extends BaseRequestData {

    private String baby_id;
    private String content;
    /**
     * Latitude and longitude are kept as Strings, so no numeric range is checked here, and either
     * one may be null on its own.
     */
    private String latitude;
    private String longitude;
    private String location;
    /**
     * Because this is a single String, an empty selection has to be written into the text itself;
     * the bean cannot tell an empty array from null.
     */
    private String pic_list;
    private String remind_uid;

    public String getBaby_id() {
        return baby_id;
    }

    public void setBaby_id(String baby_id) {
        this.baby_id = baby_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPic_list() {
        return pic_list;
    }

    public void setPic_list(String pic_list) {
        this.pic_list = pic_list;
    }

    public String getRemind_uid() {
        return remind_uid;
    }

    public void setRemind_uid(String remind_uid) {
        this.remind_uid = remind_uid;
    }
}
