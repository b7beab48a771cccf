/*
 * Presenter for the upload list manager screen; showUploadPhotoListPage simply forwards to the
 * view's method of the same name, so the activity asks the presenter, which asks the activity
 * back.
 */
package com.aldanor.baby.ui.activity.uploadphotomanager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;

public class UploadPhotoManagerPresenterImpl extends BasePresenterImpl<UploadPhotoManagerView> implements UploadPhotoManagerPresenter {

    public UploadPhotoManagerPresenterImpl(@NonNull Context pContext, @NonNull UploadPhotoManagerView pBaseView) {
        super(pContext, pBaseView);
    }

    public UploadPhotoManagerPresenterImpl(@NonNull Fragment pFragment, @NonNull UploadPhotoManagerView pBaseView) {
        super(pFragment, pBaseView);
    }

    /**
     * Left empty; the list page is shown through showUploadPhotoListPage instead.
     */
    @Override
    public void initView(@NonNull View view) {

    }

    @Override
    public void showUploadPhotoListPage() {
        mBaseView.showUploadPhotoListPage();

    }
}
