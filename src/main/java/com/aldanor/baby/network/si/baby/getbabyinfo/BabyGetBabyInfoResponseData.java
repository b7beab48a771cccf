/*
 * Wraps the BabyInfoBean that baby/getBabyInfo returns in its data field; getData yields null if
 * the reply omits it.
 */
package com.aldanor.baby.network.si.baby.getbabyinfo;

import com.aldanor.baby.network.BaseResponseData;
import com.aldanor.baby.network.bean.BabyInfoBean;

/**
 * 返回当前用户关注的宝宝信息
 */

public class BabyGetBabyInfoResponseData extends BaseResponseData {

    private BabyInfoBean data;

    public BabyInfoBean getData() {
        return data;
    }

    public void setData(BabyInfoBean data) {
        this.data = data;
    }
}
