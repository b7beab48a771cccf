/*
 * Declares the actions the preview upload screen forwards to its presenter: going back, uploading,
 * toggling the upload and artwork choices, paging, setting up the tag list, and copying tags from
 * the previous photo.
 */
package com.aldanor.baby.ui.fragment.previewuploadchoosephoto;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenter;

public interface PreviewUploadChoosePhotoPresenter extends BasePresenter {
    void back();

    void upload();
    void checkArtwork();
    /**
     * position is the pager position, which excludes any camera item.
     */
    void checkUploadPhoto(int position);

    /**
     * 加载已选择标签列表
     */
    void loadTag();

    /**
     * 加载本地图片列表
     */
    void loadPhoto();

    void updateIndex(int position);

    /**
     * 更新选择图片数量
     */
    void updateSelectPhotoCount();

    void initPhotoList(@NonNull View view);

    void showPreviewPhoto(@NonNull ViewPager viewPager, @NonNull PreviewUploadChoosePhotoFragment.NavigateToPreviewChoosePageOrder previewPageOrder);


    void updateTags(int position);

    void updateCopyView(int position);

    /**
     * Copies the previous photo's tags onto currentItem and refreshes the tag list.
     */
    void cpTags(int currentItem);
}
