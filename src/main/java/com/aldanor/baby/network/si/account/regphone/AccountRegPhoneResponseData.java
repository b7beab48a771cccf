/*
 * Wraps the registration reply: the inherited retCode reports the outcome, and data holds the
 * result, which is null when the reply has no data key.
 */
package com.aldanor.baby.network.si.account.regphone;

import com.aldanor.baby.network.BaseResponseData;
import com.aldanor.baby.network.bean.PersonalInfoBean;

/**
 * Response for account/regPhone. data is the new user's profile plus the login token.
 */
public class AccountRegPhoneResponseData extends BaseResponseData {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Reuses every PersonalInfoBean field and adds only token, so the profile keys and the token
     * sit side by side in one JSON object.
     */
    public static class DataEntity extends PersonalInfoBean {

        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
