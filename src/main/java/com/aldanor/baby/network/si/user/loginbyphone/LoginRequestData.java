/*
 * Mutable holder for a phone number, a password and a device name, all Strings that stay null
 * until set.
 */
package com.aldanor.baby.network.si.user.loginbyphone;

import com.aldanor.baby.network.BaseRequestData;

public class LoginRequestData extends BaseRequestData {

    private String phone;
    /**
     * Stored exactly as passed; this bean does no hashing or trimming.
     */
    private String password;
    private String device_name;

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

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }
}
