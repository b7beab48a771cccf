/*
 * Holds the two string values of a picture set-tags request, a baby id and the picture info, with
 * plain getters and setters.
 */
package com.aldanor.baby.network.si.picture.settags;

import com.aldanor.baby.network.BaseRequestData;

public class PictureSetTagsRequestData extends BaseRequestData {

    private String baby_id;
    /**
     * SIPictureSetTags URL-encodes the request map's "pic_info" entry as UTF-8 before sending it.
     */
    private String pic_info;

    public String getBaby_id() {
        return baby_id;
    }

    public void setBaby_id(String baby_id) {
        this.baby_id = baby_id;
    }

    public String getPic_info() {
        return pic_info;
    }

    public void setPic_info(String pic_info) {
        this.pic_info = pic_info;
    }
}
