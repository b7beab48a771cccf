/*
 * The request body for phone registration, with one String field per parameter on top of whatever
 * BaseRequestData declares. Its reg_token has to be taken from VerifyPhoneResponseData.DataEntity,
 * so building a complete request depends on a finished verification round-trip.
 */
package com.aldanor.baby.network.si.account.regphone;

import com.aldanor.baby.network.BaseRequestData;

/**
 * reg_token is the token returned by account/verifyPhone. sex is "1" (male) or "2".
 */
public class AccountRegPhoneRequestData extends BaseRequestData {

    private String phone;
    /**
     * The password is held exactly as given; this class neither hashes nor checks it.
     */
    private String password;
    private String reg_token;
    private String nickname;
    private String sex;
    private String avatar;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getReg_token() {
        return reg_token;
    }

    public void setReg_token(String reg_token) {
        this.reg_token = reg_token;
    }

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
