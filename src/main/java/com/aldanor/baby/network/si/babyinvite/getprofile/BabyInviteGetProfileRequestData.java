/*
 * Carries just one code String, null until set, and no other request values.
 */
package com.aldanor.baby.network.si.babyinvite.getprofile;

import com.aldanor.baby.network.BaseRequestData;

public class BabyInviteGetProfileRequestData extends BaseRequestData {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
