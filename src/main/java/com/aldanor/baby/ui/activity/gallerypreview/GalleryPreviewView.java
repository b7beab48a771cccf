/*
 * View contract: the host shows the photo preview page on request.
 */
package com.aldanor.baby.ui.activity.gallerypreview;

import com.aldanor.baby.ui.base.BaseView;

public interface GalleryPreviewView extends BaseView {
    void showPreviewPage();
}
