/*
 * Interactor contract for gallery preview, adding nothing to BaseInteractor.
 */
package com.aldanor.baby.ui.activity.gallerypreview;

import com.aldanor.baby.ui.base.BaseInteractor;

public interface GalleryPreviewinteractor extends BaseInteractor {
}
