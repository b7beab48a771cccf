/*
 * Models the reply to the picture-upload credential request: the JSON object under "data" is read
 * into a nested holder with an access key id, key secret, security token and expiry in seconds.
 * SIAuthPicUpload casts its network result to this type and hands it to subscribers, who read the
 * four values through the getters.
 */
package com.aldanor.baby.network.si.auth.picupload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.aldanor.baby.network.BaseResponseData;

public class AuthPicUploadResponseData extends BaseResponseData {
    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data pData) {
        this.data = pData;
    }

    public static class Data {
        @Expose
        @SerializedName("access_key_id")
        private String access_key_id;
        @Expose
        @SerializedName("access_key_secret")
        private String access_key_secret;
        @Expose
        @SerializedName("expire_second")
        private int expire_second;
        @Expose
        @SerializedName("security_token")
        private String security_token;

        public void setAccess_key_id(String access_key_id) {
            this.access_key_id = access_key_id;
        }

        public void setExpire_second(int expire_second) {
            this.expire_second = expire_second;
        }

        public void setSecurity_token(String security_token) {
            this.security_token = security_token;
        }

        public void setAccess_key_secret(String access_key_secret) {
            this.access_key_secret = access_key_secret;
        }

        public String getAccess_key_id() {
            return access_key_id;
        }

        public int getExpireSecond() {
            return expire_second;
        }

        public String getSecurity_token() {
            return security_token;
        }

        public String getAccess_key_secret() {
            return access_key_secret;
        }
    }
}
