package com.aldanor.baby.network.si.user.initbycode;

import com.aldanor.baby.network.BaseResponseData;
import com.aldanor.baby.network.bean.PersonalInfoBean;
import com.aldanor.baby.network.bean.ThirdPartyBean;

import java.util.List;

/**
 * Response for user/initByCode. data is the user's profile plus the login token and the
 * third-party bindings.
 */
public class InitByCodeResponseData extends BaseResponseData {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * thirdPartyBean is null, not empty, when the key is missing.
     */
    public static class DataEntity extends PersonalInfoBean {

        private String token;
        private List<ThirdPartyBean> thirdPartyBean;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public List<ThirdPartyBean> getThirdPartyBean() {
            return thirdPartyBean;
        }

        public void setThirdPartyBean(List<ThirdPartyBean> thirdPartyBean) {
            this.thirdPartyBean = thirdPartyBean;
        }
    }
}
