/*
 * Holds the parsed timeline reply as one nested entity with a feed count and a list of feed beans.
 * data is null until it is set, and inside it count defaults to 0 and feeds_list to null.
 */
package com.aldanor.baby.network.si.feedsfriend.timeline;

import com.aldanor.baby.network.BaseResponseData;
import com.aldanor.baby.network.bean.RFCircleFeedInfoBean;

import java.util.List;

/**
 * Response for FeedsFriend/timeline.
 */
public class FeedsFriendTimeLineResponseData extends BaseResponseData {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * count is the number of feeds in feeds_list; callers index feeds_list up to count.
     */
    public static class DataEntity {

        /**
         * count is stored independently of feeds_list, and nothing here ties it to the list's
         * actual size.
         */
        private int count;
        private List<RFCircleFeedInfoBean> feeds_list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<RFCircleFeedInfoBean> getFeeds_list() {
            return feeds_list;
        }

        public void setFeeds_list(List<RFCircleFeedInfoBean> feeds_list) {
            this.feeds_list = feeds_list;
        }
    }
}
