/*
 * Typed reply for screen/getBabyPics: a list of picture entries, each extending PicInfoBean with
 * baby and user lookups and a creation time.
 */
package com.aldanor.baby.network.si.screen.getbabypics;

import com.aldanor.baby.network.BaseResponseData;
import com.aldanor.baby.network.bean.BabyInfoBean;
import com.aldanor.baby.network.bean.PersonalInfoBean;
import com.aldanor.baby.network.bean.PicInfoBean;

import java.util.List;
import java.util.Map;

public class ScreenGetBabyPicsResponseData extends BaseResponseData {

    /**
     * This list is null until set; code that reads it should handle null as well as an empty list.
     */
    private List<DataEntity> data;

    public static class DataEntity extends PicInfoBean {

        /**
         * Maps string keys to BabyInfoBean objects; nothing here checks which keys are present, so
         * lookups may return null.
         */
        private Map<String, BabyInfoBean> baby_list;
        /**
         * Maps string keys to PersonalInfoBean objects; like baby_list, it may lack an entry for a
         * given key.
         */
        private Map<String, PersonalInfoBean> user_list;
        /**
         * Kept as a raw string; nothing here parses or checks its format.
         */
        private String create_time;

        public Map<String, BabyInfoBean> getBaby_list() {
            return baby_list;
        }

        public void setBaby_list(Map<String, BabyInfoBean> baby_list) {
            this.baby_list = baby_list;
        }

        public Map<String, PersonalInfoBean> getUser_list() {
            return user_list;
        }

        public void setUser_list(Map<String, PersonalInfoBean> user_list) {
            this.user_list = user_list;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }


    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }
}
