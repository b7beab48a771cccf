/*
 * View contract: the screen must be able to display the upload list.
 */
package com.aldanor.baby.ui.activity.uploadphotomanager;

import com.aldanor.baby.ui.base.BaseView;

public interface UploadPhotoManagerView extends BaseView {
    void showUploadPhotoListPage();
}
