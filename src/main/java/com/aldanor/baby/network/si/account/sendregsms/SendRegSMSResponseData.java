/*
 * Wraps the registration SMS reply with the same shape as AccountSendPasswordSMSResponseData:
 * retCode from the base class, and a data object that is null when the key is missing.
 */
package com.aldanor.baby.network.si.account.sendregsms;

import com.aldanor.baby.network.BaseResponseData;

/**
 * Response for account/sendRegSMS.
 */
public class SendRegSMSResponseData extends BaseResponseData {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Seconds before another code may be asked for; 0 when absent.
     */
    public static class DataEntity {

        /**
         * As a primitive long it needs no null check, but 0 covers both an explicit zero and an
         * omitted value.
         */
        private long time_interval;

        public long getTime_interval() {
            return time_interval;
        }

        public void setTime_interval(long time_interval) {
            this.time_interval = time_interval;
        }
    }
}
