/*
 * Represents one feed entry as an int feed_type, a string feed_id and a nested FeedInfoEntity that
 * carries the entry's details. Both classes are plain holders: their setters store values and
 * their getters return them as given.
 */
package com.aldanor.baby.network.bean;

import java.util.List;

public class RFCircleFeedInfoBean {

    /**
     * An int, so an unset type reads as 0 rather than null; nothing here checks which values are
     * allowed.
     */
    private int feed_type;

    /**
     * Null until set, so callers must check it before reading the nested fields.
     */
    private FeedInfoEntity feed_info;
    private String feed_id;

    public void setFeed_type(int feed_type) {
        this.feed_type = feed_type;
    }

    public void setFeed_info(FeedInfoEntity feed_info) {
        this.feed_info = feed_info;
    }

    public void setFeed_id(String feed_id) {
        this.feed_id = feed_id;
    }

    public int getFeed_type() {
        return feed_type;
    }

    public FeedInfoEntity getFeed_info() {
        return feed_info;
    }

    public String getFeed_id() {
        return feed_id;
    }

    /**
     * Static nested class, so it can be created without an outer instance; it also inherits
     * whatever FeedInfoBaseBean declares.
     */
    public static class FeedInfoEntity extends FeedInfoBaseBean{
        private String type;
        /**
         * The counts and like_flag are ints and default to 0, while deleted_flag, latitude and
         * longitude are strings, so coordinates must be parsed before use.
         */
        private int comment_num;
        private String content;
        private String location;
        private String latitude;
        private String longitude;
        private int like_flag;
        private int like_num;
        private String deleted_flag;
        private String topic_id;
        /**
         * Stored by reference: setRemind_uid keeps the caller's list and getRemind_uid hands back
         * that same list, so a change on either side shows through.
         */
        private List<String> remind_uid;

        public void setType(String type) {
            this.type = type;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setLike_flag(int like_flag) {
            this.like_flag = like_flag;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public void setDeleted_flag(String deleted_flag) {
            this.deleted_flag = deleted_flag;
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }

        public void setRemind_uid(List<String> remind_uid) {
            this.remind_uid = remind_uid;
        }

        public String getType() {
            return type;
        }

        public int getComment_num() {
            return comment_num;
        }

        public String getContent() {
            return content;
        }

        public String getLocation() {
            return location;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public int getLike_flag() {
            return like_flag;
        }

        public int getLike_num() {
            return like_num;
        }

        public String getDeleted_flag() {
            return deleted_flag;
        }

        public String getTopic_id() {
            return topic_id;
        }

        public List<String> getRemind_uid() {
            return remind_uid;
        }
    }
}
