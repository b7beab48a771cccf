/*
 * Names a tag to remove by two Strings, the baby id and the tag id, both null until set and stored
 * unchecked.
 */
package com.aldanor.baby.network.si.tag.delete;

import com.aldanor.baby.network.BaseRequestData;

public class TagDeleteRequestData extends BaseRequestData {

    private String baby_id;
    private String tag_id;

    public String getBaby_id() {
        return baby_id;
    }

    public void setBaby_id(String baby_id) {
        this.baby_id = baby_id;
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }
}
