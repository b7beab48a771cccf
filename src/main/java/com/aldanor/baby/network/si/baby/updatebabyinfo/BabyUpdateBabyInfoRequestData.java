/*
 * Mutable holder for a baby id and four editable profile values. All are Strings that stay null
 * until set, and every setter stores its value unchecked.
 */
package com.aldanor.baby.network.si.baby.updatebabyinfo;

import com.aldanor.baby.network.BaseRequestData;

public class BabyUpdateBabyInfoRequestData extends BaseRequestData {

    private String baby_id;
    private String nickname;
    private String avatar;
    private String birthday;
    /**
     * Held as text like the others, so the accepted values are not checked here.
     */
    private String sex;

    public String getBaby_id() {
        return baby_id;
    }

    public void setBaby_id(String baby_id) {
        this.baby_id = baby_id;
    }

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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
