/*
 * Actions the upload-list screen can ask for: going back, setting up the list and loading it from
 * the database.
 */
package com.aldanor.baby.ui.fragment.uploadphotolistmanager;

import com.aldanor.baby.ui.base.BasePresenter;

public interface UploadPhotoListManagerPresenter extends BasePresenter {
    void onBack();
    void initPhotoList();
    void bindDataFromDB();
}
