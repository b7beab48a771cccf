/*
 * Mutable holder for six of the user's profile values: nickname, sex, birthday, province, city and
 * avatar. All are Strings that stay null until set.
 */
package com.aldanor.baby.network.si.user.updateuserinfo;

import com.aldanor.baby.network.BaseRequestData;

public class UserUpdateUserInfoRequestData extends BaseRequestData {

    private String nickname;
    /**
     * Sex and birthday are kept as text, so any code or date format passes through unchecked.
     */
    private String sex;
    private String birthday;
    /**
     * Province and city are independent fields; nothing here checks that the city belongs to the
     * province.
     */
    private String province;
    private String city;
    private String avatar;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
