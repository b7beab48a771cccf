package com.aldanor.baby.ui.fragment.previewpostphoto;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenter;
import com.aldanor.baby.ui.fragment.previewpostphoto.PreviewPostPhotoFragment.NavigateToPreviewPostPhotoPageOrder;

/**
 * Presenter interface to handle view inflate logic and data update logic
 */
public interface PreviewPostPhotoPresenter extends BasePresenter {
    /**
     * Publishes the chosen photos as a sticky event, then closes the page.
     */
    void back();

    void del(int pCurrentItem);

    /**
     * Takes the pager's 0-based position.
     */
    void updateIndex(int pIndex);

    /**
     * Init tag list from interactor bean
     */
    void initPhotoList(@NonNull View itemView);

    /**
     * Must be called after initView, because it refreshes tags through the adapter that initView
     * creates.
     */
    void showPreviewPhoto(@NonNull ViewPager pIvPhoto, @NonNull NavigateToPreviewPostPhotoPageOrder pPreviewPageOrder);

    void updateTags(int pIndex);
}
