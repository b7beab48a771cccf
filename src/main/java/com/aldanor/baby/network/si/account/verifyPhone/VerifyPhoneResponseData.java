/*
 * Wraps the verification reply; data is null when the key is missing, so check both it and retCode
 * before reading reg_token.
 */
package com.aldanor.baby.network.si.account.verifyPhone;

import com.aldanor.baby.network.BaseResponseData;

/**
 * Response for account/verifyPhone.
 */
public class VerifyPhoneResponseData extends BaseResponseData {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * reg_token is sent back with account/regPhone.
     */
    public static class DataEntity {

        /**
         * Held as an opaque string and passed on unchanged; nothing here checks its format or
         * expiry.
         */
        private String reg_token;

        public String getReg_token() {
            return reg_token;
        }

        public void setReg_token(String reg_token) {
            this.reg_token = reg_token;
        }
    }
}
