/*
 * Screen contract the upload-photo presenter drives to show the choose page.
 */
package com.aldanor.baby.ui.activity.uploadphoto;

import com.aldanor.baby.ui.base.BaseView;

public interface UploadPhotoView extends BaseView {
    void showChooseUploadPhotoPage();
}
