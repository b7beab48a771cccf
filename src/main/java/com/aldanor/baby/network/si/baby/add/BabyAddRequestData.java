/*
 * Mutable holder for five String fields that describe a baby and the user's relation to it. Each
 * one starts null and is read and written only through plain getters and setters.
 */
package com.aldanor.baby.network.si.baby.add;

import com.aldanor.baby.network.BaseRequestData;

/**
 * birthday is a millisecond timestamp as text.
 */
public class BabyAddRequestData extends BaseRequestData {

    private String nickname;
    private String avatar;
    /**
     * Kept as text, not a long, so the value passes through without any conversion, and nothing
     * here checks its format.
     */
    private String birthday;
    private String rel_name;
    private String rel_role;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getRel_name() {
        return rel_name;
    }

    public void setRel_name(String rel_name) {
        this.rel_name = rel_name;
    }

    public String getRel_role() {
        return rel_role;
    }

    public void setRel_role(String rel_role) {
        this.rel_role = rel_role;
    }
}
