package com.aldanor.baby.network.bean;

import java.util.List;
import java.util.Map;

/**
 * The fields shared by the feed_info of album and relatives-circle feeds. baby_list and user_list
 * are keyed by baby_id and user_id, so a feed's baby and poster are looked up with its own
 * baby_id and user_id. Absent keys leave the fields null.
 */
public class FeedInfoBaseBean {

    private String baby_id;
    private String user_id;
    private String create_time;
    private List<PicInfoBean> pic_list;
    private Map<String, BabyInfoBean> baby_list;
    private Map<String, PersonalInfoBean> user_list;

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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public List<PicInfoBean> getPic_list() {
        return pic_list;
    }

    public void setPic_list(List<PicInfoBean> pic_list) {
        this.pic_list = pic_list;
    }

    public Map<String, BabyInfoBean> getBaby_list() {
        return baby_list;
    }

    public void setBaby_list(Map<String, BabyInfoBean> baby_list) {
        this.baby_list = baby_list;
    }

    public Map<String, PersonalInfoBean> getUser_list() {
        return user_list;
    }

    public void setUser_list(Map<String, PersonalInfoBean> user_list) {
        this.user_list = user_list;
    }
}
