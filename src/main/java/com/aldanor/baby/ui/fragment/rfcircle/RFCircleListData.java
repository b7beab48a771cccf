/*
 * Pairs one list row's item type with the feed data it shows; the adapter reads the feed only for
 * rows it treats as feed rows.
 */
package com.aldanor.baby.ui.fragment.rfcircle;

import com.aldanor.baby.network.bean.RFCircleFeedInfoBean;

public class RFCircleListData {
    private int mItemType;

    private RFCircleFeedInfoBean mRFCircleFeedInfoBean;

    public RFCircleListData(int itemType, RFCircleFeedInfoBean RFCircleFeedInfoBean) {
        mItemType = itemType;
        mRFCircleFeedInfoBean = RFCircleFeedInfoBean;
    }

    public int getItemType() {
        return mItemType;
    }

    public void setItemType(int itemType) {
        mItemType = itemType;
    }

    public RFCircleFeedInfoBean getRFCircleFeedInfoBean() {
        return mRFCircleFeedInfoBean;
    }

    public void setRFCircleFeedInfoBean(RFCircleFeedInfoBean RFCircleFeedInfoBean) {
        mRFCircleFeedInfoBean = RFCircleFeedInfoBean;
    }

    /**
     * Row type codes that the adapter uses directly as RecyclerView view types; it treats any
     * other value as NORMAL_ITEM.
     */
    public static class ItemType {
        public final static int HEAD = 0;
        public final static int UPLOAD_ITEM = 1;
        public final static int NORMAL_ITEM = 2;
        public final static int FOOTER_ITEM = 3;
        public final static int NO_MORE_ITEM = 4;
        public final static int NONE = 5;
    }
}
