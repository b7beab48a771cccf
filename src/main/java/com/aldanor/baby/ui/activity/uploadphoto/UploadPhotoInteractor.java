/*
 * Marker interface for the upload-photo interactor; declares nothing beyond BaseInteractor.
 */
package com.aldanor.baby.ui.activity.uploadphoto;

import com.aldanor.baby.ui.base.BaseInteractor;

public interface UploadPhotoInteractor extends BaseInteractor {
}
