/*
 * Wraps one TagBean as data; it is null until setData runs, so readers must check it before use.
 */
package com.aldanor.baby.network.si.tag.add;

import com.aldanor.baby.network.BaseResponseData;
import com.aldanor.baby.network.bean.TagBean;

/**
 * Response for tag/add: the new tag.
 */
public class TagAddResponseData extends BaseResponseData {

    private TagBean data;

    public TagBean getData() {
        return data;
    }

    public void setData(TagBean data) {
        this.data = data;
    }
}
