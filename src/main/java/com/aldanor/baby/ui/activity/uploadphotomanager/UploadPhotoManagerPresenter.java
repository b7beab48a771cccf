/*
 * Presenter contract with one request: show the upload-photo list page.
 */
package com.aldanor.baby.ui.activity.uploadphotomanager;

import com.aldanor.baby.ui.base.BasePresenter;

public interface UploadPhotoManagerPresenter extends BasePresenter {
    void showUploadPhotoListPage();
}
