/*
 * Holds the two strings sent to ask for a password SMS, phone and device_name, on top of whatever
 * BaseRequestData carries; neither is checked here.
 */
package com.aldanor.baby.network.si.account.sendpasswordsms;

import com.aldanor.baby.network.BaseRequestData;

public class AccountSendPasswordSMSRequestData extends BaseRequestData {

    private String phone;
    private String device_name;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }
}
