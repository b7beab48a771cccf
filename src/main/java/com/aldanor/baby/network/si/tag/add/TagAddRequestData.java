/*
 * Mutable holder for a baby id, a tag name and a tag type, all Strings that stay null until their
 * setters run.
 */
package com.aldanor.baby.network.si.tag.add;

import com.aldanor.baby.network.BaseRequestData;

/**
 * SITagAdd URL-encodes tag_name in the request map after signing.
 */
public class TagAddRequestData extends BaseRequestData {

    private String baby_id;
    /**
     * Stored raw: the bean itself does no encoding, so it holds the text exactly as given.
     */
    private String tag_name;
    private String tag_type;

    public String getBaby_id() {
        return baby_id;
    }

    public void setBaby_id(String baby_id) {
        this.baby_id = baby_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getTag_type() {
        return tag_type;
    }

    public void setTag_type(String tag_type) {
        this.tag_type = tag_type;
    }
}
