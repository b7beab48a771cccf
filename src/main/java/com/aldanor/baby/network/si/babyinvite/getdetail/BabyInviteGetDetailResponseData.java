package com.aldanor.baby.network.si.babyinvite.getdetail;

import com.aldanor.baby.network.BaseResponseData;

/**
 * Response for babyInvite/getDetail: the baby's invite code and QR image.
 */
public class BabyInviteGetDetailResponseData extends BaseResponseData {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * qrcode_url is a remote path, turned into a URL by PathConvert.
     */
    public static class DataEntity {

        private String code;
        private String qrcode_url;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getQrcode_url() {
            return qrcode_url;
        }

        public void setQrcode_url(String qrcode_url) {
            this.qrcode_url = qrcode_url;
        }
    }
}
