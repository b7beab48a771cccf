/*
 * Holds the id of one baby as text; the setter stores any value, null included.
 */
package com.aldanor.baby.network.si.babyinvite.resetinviteinfo;

import com.aldanor.baby.network.BaseRequestData;

public class BabyInviteResetInviteInfoRequestData extends BaseRequestData {

    private String baby_id;

    public String getBaby_id() {
        return baby_id;
    }

    public void setBaby_id(String baby_id) {
        this.baby_id = baby_id;
    }
}
