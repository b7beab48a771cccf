package com.aldanor.baby.network.si.user.babylist;

import com.aldanor.baby.network.BaseResponseData;
import com.aldanor.baby.network.bean.BabyInfoBean;

import java.util.List;

/**
 * Response for user/babylist: the babies the user follows. Null when the "data" key is missing.
 */
public class UserBabyListResponseData extends BaseResponseData {

    private List<BabyInfoBean> data;

    public List<BabyInfoBean> getData() {
        return data;
    }

    public void setData(List<BabyInfoBean> data) {
        this.data = data;
    }
}
