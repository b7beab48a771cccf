/*
 * Presenter contract for the preview screen: view setup, showing the pager for a page order, and
 * reacting to page, choose, artwork, back and upload actions.
 */
package com.aldanor.baby.ui.fragment.previewpostchoosephoto;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenter;

public interface PreviewPostChoosePhotoPresenter extends BasePresenter{

    /**
     * In the implementation this creates the tag adapter that showPreviewPhoto's tag refresh
     * needs, so it must be called first.
     */
    void initPhotoList(@NonNull View view);

    void showPreviewPhoto(@NonNull ViewPager viewPager,@NonNull PreviewPostChoosePhotoFragment.NavigateToPreviewChoosePageOrder previewPageOrder);

    void updateTags(int position);

    void back();

    void upload();

    void checkArtwork();

    void checkUploadPhoto();

    void loadTag();

    void loadPhoto();

    /**
     * 更新进度index
     */
    void updateIndex(int position);

    /**
     * 更新选择的数量
     */
    void updateSelectPhotoCount();

}
