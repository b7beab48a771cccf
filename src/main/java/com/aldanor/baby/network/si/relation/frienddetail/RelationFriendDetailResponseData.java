/*
 * Typed reply for relation/friendDetail; its one data field holds a PersonalEntity.
 */
package com.aldanor.baby.network.si.relation.frienddetail;

import com.aldanor.baby.network.BaseResponseData;
import com.aldanor.baby.network.bean.BabyInfoBean;
import com.aldanor.baby.network.bean.PersonalInfoBean;

import java.util.List;

public class RelationFriendDetailResponseData extends BaseResponseData {

    private PersonalEntity data;


    /**
     * Adds common_baby, a list of BabyInfoBean, to the personal fields inherited from
     * PersonalInfoBean.
     */
    public static class PersonalEntity extends PersonalInfoBean {

        private List<BabyInfoBean> common_baby;

        public List<BabyInfoBean> getCommon_baby() {
            return common_baby;
        }

        public void setCommon_baby(List<BabyInfoBean> common_baby) {
            this.common_baby = common_baby;
        }
    }

    public PersonalEntity getData() {
        return data;
    }

    /**
     * getData returns null until this setter is called or the field is filled some other way.
     */
    public void setData(PersonalEntity data) {
        this.data = data;
    }
}
