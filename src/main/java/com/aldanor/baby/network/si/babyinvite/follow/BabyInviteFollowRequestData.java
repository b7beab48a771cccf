/*
 * Holds three Strings, a baby id, a code and a source, each null until its setter runs. Nothing
 * here checks them or ties them to each other.
 */
package com.aldanor.baby.network.si.babyinvite.follow;

import com.aldanor.baby.network.BaseRequestData;

public class BabyInviteFollowRequestData extends BaseRequestData {

    private String baby_id;
    private String code;
    private String source;

    public String getBaby_id() {
        return baby_id;
    }

    public void setBaby_id(String baby_id) {
        this.baby_id = baby_id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
