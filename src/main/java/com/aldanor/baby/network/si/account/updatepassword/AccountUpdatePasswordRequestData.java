/*
 * Plain bean carrying the phone, ps_token and new_password values that SIAccountUpdatePassword
 * takes as its request data.
 */
package com.aldanor.baby.network.si.account.updatepassword;

import com.aldanor.baby.network.BaseRequestData;

public class AccountUpdatePasswordRequestData extends BaseRequestData {

    private String phone;

    private String ps_token;

    private String new_password;

    /**
     * Getters and setters do no checking, so any of the three fields may stay null until set.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPs_token() {
        return ps_token;
    }

    public void setPs_token(String ps_token) {
        this.ps_token = ps_token;
    }

    public String getNew_password() {
        return new_password;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }
}
