/*
 * Mutable holder for a phone number and a verification code, each a String that stays null until
 * its setter is called and is stored unchecked.
 */
package com.aldanor.baby.network.si.account.verifypasswordcode;

import com.aldanor.baby.network.BaseRequestData;

public class AccountVerifyPasswordCodeRequestData extends BaseRequestData {

    private String phone;
    private String code;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
