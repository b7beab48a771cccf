/*
 * Wraps the id of the baby whose tags are asked for; it defaults to null.
 */
package com.aldanor.baby.network.si.baby.taglist;

import com.aldanor.baby.network.BaseRequestData;

public class BabyTagListRequestData extends BaseRequestData {

    private String baby_id;

    public String getBaby_id() {
        return baby_id;
    }

    public void setBaby_id(String baby_id) {
        this.baby_id = baby_id;
    }
}
