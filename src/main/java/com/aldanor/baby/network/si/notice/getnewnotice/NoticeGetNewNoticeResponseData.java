/*
 * Models the notice/getNewNotice response as a nested Data object. Data holds truncated,
 * delete_cache, notice_id, count, the raw notice_list and a typed list of NoticeItem.
 * SINoticeGetNewNotice reads notice_list after the response is decoded and stores its converted
 * form through setNoticeItems.
 */
package com.aldanor.baby.network.si.notice.getnewnotice;

import com.aldanor.baby.network.BaseResponseData;
import com.aldanor.baby.ui.fragment.message.NoticeItem;

import java.util.ArrayList;

public class NoticeGetNewNoticeResponseData extends BaseResponseData {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private long truncated;
        private int delete_cache;
        private String notice_id;
        /**
         * Typed as Object, so whatever structure the decoder produces is kept as is; the mapping
         * step turns it back into JSON and parses it into NoticeItem entries.
         */
        private Object notice_list;
        private long count;

        /**
         * Filled by Func1NoticeGetNewNotice with a non-null list, which is empty when notice_list
         * cannot be read as a JSON array.
         */
        private ArrayList<NoticeItem> mNoticeItems;

        public long getTruncated() {
            return truncated;
        }

        public void setTruncated(long truncated) {
            this.truncated = truncated;
        }

        public int getDelete_cache() {
            return delete_cache;
        }

        public void setDelete_cache(int delete_cache) {
            this.delete_cache = delete_cache;
        }

        public String getNotice_id() {
            return notice_id;
        }

        public void setNotice_id(String notice_id) {
            this.notice_id = notice_id;
        }

        public Object getNotice_list() {
            return notice_list;
        }

        public void setNotice_list(Object notice_list) {
            this.notice_list = notice_list;
        }

        public long getCount() {
            return count;
        }

        public void setCount(long count) {
            this.count = count;
        }

        public ArrayList<NoticeItem> getNoticeItems() {
            return mNoticeItems;
        }

        public void setNoticeItems(ArrayList<NoticeItem> pNoticeItems) {
            mNoticeItems = pNoticeItems;
        }
    }
}
