/*
 * Typed reply for relation/friendList; data holds one RFListEntity per entry of the list.
 */
package com.aldanor.baby.network.si.relation.friendlist;

import com.aldanor.baby.network.BaseResponseData;
import com.aldanor.baby.network.bean.BabyInfoBean;
import com.aldanor.baby.network.bean.PersonalInfoBean;

import java.util.List;

public class RelationFriendListResponseData extends BaseResponseData {

    private List<RFListEntity> data;

    /**
     * Adds common_baby, a list of BabyInfoBean, to the fields inherited from PersonalInfoBean.
     */
    public static class RFListEntity extends PersonalInfoBean {

        private List<BabyInfoBean> common_baby;

        public List<BabyInfoBean> getCommon_baby() {
            return common_baby;
        }

        public void setCommon_baby(List<BabyInfoBean> common_baby) {
            this.common_baby = common_baby;
        }
    }

    public List<RFListEntity> getData() {
        return data;
    }

    /**
     * getData returns null until data is set.
     */
    public void setData(List<RFListEntity> data) {
        this.data = data;
    }
}
