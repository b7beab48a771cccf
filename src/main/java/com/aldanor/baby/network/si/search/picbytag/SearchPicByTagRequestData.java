/*
 * Carries the baby_id and tag_list fields on top of BaseRequestData through plain accessors with
 * no checks, so null or empty values pass through unchanged.
 */
package com.aldanor.baby.network.si.search.picbytag;

import com.aldanor.baby.network.BaseRequestData;

public class SearchPicByTagRequestData extends BaseRequestData {
    private String baby_id;
    private String tag_list;

    public String getBaby_id() {
        return baby_id;
    }

    public void setBaby_id(String baby_id) {
        this.baby_id = baby_id;
    }

    public String getTag_list() {
        return tag_list;
    }

    public void setTag_list(String tag_list) {
        this.tag_list = tag_list;
    }
}
