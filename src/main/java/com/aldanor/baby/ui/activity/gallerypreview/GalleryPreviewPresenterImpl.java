/*
 * Presenter for gallery preview that relays showPreviewPage to the view held by BasePresenterImpl,
 * letting the activity decide how the page is added.
 */
package com.aldanor.baby.ui.activity.gallerypreview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;

public class GalleryPreviewPresenterImpl extends BasePresenterImpl<GalleryPreviewView> implements GalleryPreviewPresenter {

    /**
     * The context-only form passes no view.
     */
    public GalleryPreviewPresenterImpl(@NonNull Context pContext) {
        super(pContext);
    }

    public GalleryPreviewPresenterImpl(@NonNull Context pContext, @NonNull GalleryPreviewView pBaseView) {
        super(pContext, pBaseView);
    }

    public GalleryPreviewPresenterImpl(@NonNull Fragment pFragment, @NonNull GalleryPreviewView pBaseView) {
        super(pFragment, pBaseView);
    }

    @Override
    public void showPreviewPage() {
        mBaseView.showPreviewPage();
    }

    /**
     * Goes through the view's showPreviewPage, which adds a new PreviewPhotoFragment to fl_base on
     * every call.
     */
    @Override
    public void initView(@NonNull View view) {
        showPreviewPage();
    }
}
