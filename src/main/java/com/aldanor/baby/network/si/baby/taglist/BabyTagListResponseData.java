package com.aldanor.baby.network.si.baby.taglist;

import com.aldanor.baby.network.BaseResponseData;
import com.aldanor.baby.network.bean.TagBean;

import java.util.List;

/**
 * Response for baby/tagList: the baby's tags. Null when the "data" key is missing.
 */
public class BabyTagListResponseData extends BaseResponseData {

    private List<TagBean> data;

    public List<TagBean> getData() {
        return data;
    }

    public void setData(List<TagBean> data) {
        this.data = data;
    }
}
