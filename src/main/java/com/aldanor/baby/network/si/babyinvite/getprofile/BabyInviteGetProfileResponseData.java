/*
 * Holds the babyInvite/getProfile response, carrying the profile as one BabyInfoBean in data next
 * to what BaseResponseData defines.
 */
package com.aldanor.baby.network.si.babyinvite.getprofile;

import com.aldanor.baby.network.BaseResponseData;
import com.aldanor.baby.network.bean.BabyInfoBean;

public class BabyInviteGetProfileResponseData extends BaseResponseData {

    private BabyInfoBean data;

    public BabyInfoBean getData() {
        return data;
    }

    public void setData(BabyInfoBean data) {
        this.data = data;
    }
}
