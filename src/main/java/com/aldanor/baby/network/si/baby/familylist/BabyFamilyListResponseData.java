/*
 * Holds the list of PersonalInfoBean relatives returned by baby/familyList; the list is null when
 * the reply carries no data field.
 */
package com.aldanor.baby.network.si.baby.familylist;

import com.aldanor.baby.network.BaseResponseData;
import com.aldanor.baby.network.bean.PersonalInfoBean;

import java.util.List;

/**
 * 获取关键宝宝的亲属列表
 */
public class BabyFamilyListResponseData extends BaseResponseData {

    private List<PersonalInfoBean> data;

    public List<PersonalInfoBean> getData() {
        return data;
    }

    public void setData(List<PersonalInfoBean> data) {
        this.data = data;
    }
}
