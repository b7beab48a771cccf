/*
 * Carries the baby record returned by the baby/add call; data stays null when the reply has none.
 */
package com.aldanor.baby.network.si.baby.add;

import com.aldanor.baby.network.BaseResponseData;
import com.aldanor.baby.network.bean.BabyInfoBean;

public class BabyAddResponseData extends BaseResponseData {

    private BabyInfoBean data;

    public BabyInfoBean getData() {
        return data;
    }

    public void setData(BabyInfoBean data) {
        this.data = data;
    }
}
