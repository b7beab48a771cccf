/*
 * Response for the picture search by tag, adding to BaseResponseData a list of PicInfoBean entries
 * that is read and written through plain accessors.
 */
package com.aldanor.baby.network.si.search.picbytag;

import com.aldanor.baby.network.BaseResponseData;
import com.aldanor.baby.network.bean.PicInfoBean;

import java.util.List;

public class SearchPicByTagResponseData extends BaseResponseData  {
    private List<PicInfoBean>data;

    public List<PicInfoBean> getData() {
        return data;
    }

    public void setData(List<PicInfoBean> data) {
        this.data = data;
    }
}
