/*
 * Holds the parsed reply as one nested entity that carries a single token string, read through
 * getData().getPs_token(). data stays null if it is never set, so callers must check it before
 * reading the token.
 */
package com.aldanor.baby.network.si.account.verifypasswordcode;

import com.aldanor.baby.network.BaseResponseData;

/**
 * Response for account/verifyPasswordCode.
 */
public class AccountVerifyPasswordCodeResponseData extends BaseResponseData {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * ps_token is sent back with account/updatePassword.
     */
    public static class DataEntity {

        private String ps_token;

        public String getPs_token() {
            return ps_token;
        }

        public void setPs_token(String ps_token) {
            this.ps_token = ps_token;
        }
    }
}
