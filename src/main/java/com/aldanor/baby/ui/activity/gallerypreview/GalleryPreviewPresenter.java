/*
 * Presenter contract for gallery preview, which requests the preview page.
 */
package com.aldanor.baby.ui.activity.gallerypreview;

import com.aldanor.baby.ui.base.BasePresenter;

public interface GalleryPreviewPresenter extends BasePresenter{
    void showPreviewPage();
}
