/*
 * One entry of the gallery list: an item type plus either a timeline feed or upload counts,
 * depending on which constructor built it. The adapter reads the type to pick a layout and then
 * reads only the payload that type uses.
 */
package com.aldanor.baby.ui.fragment.gallery;

import android.support.annotation.Nullable;

import com.aldanor.baby.network.si.album.timeline.AlbumTimeLineResponseData;

public class GalleryPhotoItemData {

    /**
     * Holds one of the ItemType constants; the adapter renders any other value as a feed row.
     */
    private int mItemType;
    private AlbumTimeLineResponseData.DataEntity.FeedsListEntity mFeedsListEntity;
    private UploadData mUploadData;

    public GalleryPhotoItemData(int pItemType, @Nullable AlbumTimeLineResponseData.DataEntity.FeedsListEntity pFeedsListEntity) {
        mItemType = pItemType;
        mFeedsListEntity = pFeedsListEntity;
    }

    /**
     * Sets only the upload payload and leaves the feed null. A bare null second argument matches
     * both constructors and does not compile without a cast.
     */
    public  GalleryPhotoItemData(int pItemType, @Nullable UploadData pUploadData) {
        mItemType = pItemType;
        mUploadData = pUploadData;
    }

    /**
     * Item type constants whose values the adapter also uses as view types.
     */
    public static class ItemType {
        public static final int HEAD = 0;
        public static final int UPLOAD_ITEM = 1;
        public static final int NORMAL_ITEM = 2;
        public static final int FOOTER_ITEM = 3;
        public static final int NO_MORE_ITEM = 4;
    }

    /**
     * Counts shown on the upload row: uploadingCount fills the first slot of the row's text and
     * uploadCount the second.
     */
    public static class UploadData {
        private long uploadCount;
        private long uploadingCount;

        public UploadData(long pUploadCount, long pUploadingCount) {
            this.uploadCount = pUploadCount;
            this.uploadingCount = pUploadingCount;
        }

        public long getUploadCount() {
            return uploadCount;
        }

        public void setUploadCount(long uploadCount) {
            this.uploadCount = uploadCount;
        }

        public long getUploadingCount() {
            return uploadingCount;
        }

        public void setUploadingCount(long uploadingCount) {
            this.uploadingCount = uploadingCount;
        }
    }

    public int getItemType() {
        return mItemType;
    }

    public void setItemType(int itemType) {
        mItemType = itemType;
    }

    public AlbumTimeLineResponseData.DataEntity.FeedsListEntity getFeedsListEntity() {
        return mFeedsListEntity;
    }

    public void setFeedsListEntity(AlbumTimeLineResponseData.DataEntity.FeedsListEntity feedsListEntity) {
        mFeedsListEntity = feedsListEntity;
    }

    public UploadData getUploadData() {
        return mUploadData;
    }

    public void setUploadData(UploadData uploadData) {
        mUploadData = uploadData;
    }
}
