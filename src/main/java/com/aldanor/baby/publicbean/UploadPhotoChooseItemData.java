/*
 * Holds the state of one cell in the photo-choosing grid: either a camera entry or a photo with
 * its image item, a selected flag and an optional tag list. uploadTopic later reads each photo
 * entry's image path and tags to build the picture list of its publish request.
 */
package com.aldanor.baby.publicbean;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.aldanor.baby.network.bean.TagBean;
import com.aldanor.baby.util.systemimage.ImageDataHelper;

import java.util.ArrayList;

/**
 * 拍照页面,可见子item的数据
 */
public class UploadPhotoChooseItemData {
    /**
     * The first constructor accepts a null image item, which suits CAMERA entries that carry no
     * photo.
     */
    public enum ItemType {
        CAMERA,         //表示有相机的item
        PHOTO           //表示照片
    }

    /**
     * Item 类型
     */
    private ItemType mItemType;

    /**
     * 如果是类型为photo, 则表示照片信息
     */
    private ImageDataHelper.ImageItem mImageItem;

    /**
     * 是否被选中 选中的Item 需要高亮
     */
    private boolean isChooseArtwork;

    /**
     * Tag
     */
    private ArrayList<TagBean> mTags;

    /**
     * Leaves the tag list null; anything reading getTags must cope with that until setTags is
     * called.
     */
    public UploadPhotoChooseItemData(@NonNull ItemType pItemType, @Nullable ImageDataHelper.ImageItem pImageItem) {
        mItemType = pItemType;
        mImageItem = pImageItem;
    }

    /**
     * Keeps a reference to the given list rather than a copy, so later changes the caller makes to
     * it show through getTags.
     */
    public UploadPhotoChooseItemData(@NonNull ItemType pItemType, @NonNull ImageDataHelper.ImageItem pImageItem, @NonNull ArrayList<TagBean> pTags) {
        mItemType = pItemType;
        mImageItem = pImageItem;
        mTags = pTags;
    }

    public boolean isChooseArtwork() {
        return isChooseArtwork;
    }

    public void setIsChooseArtwork(boolean isChooseArtwork) {
        this.isChooseArtwork = isChooseArtwork;
    }

    public ImageDataHelper.ImageItem getImageItem() {
        return mImageItem;
    }

    public void setImageItem(@NonNull ImageDataHelper.ImageItem pImageItem) {
        this.mImageItem = pImageItem;
    }

    public ItemType getItemType() {
        return mItemType;
    }

    public void setItemType(@NonNull ItemType pItemType) {
        this.mItemType = pItemType;
    }

    /**
     * Returns null for items built with the two-argument constructor and never given tags.
     * uploadTopic passes this value straight into each picture's tag list.
     */
    public ArrayList<TagBean> getTags() {
        return mTags;
    }

    public void setTags(ArrayList<TagBean> tags) {
        mTags = tags;
    }
}
