/*
 * Presenter for the upload-photo screen, built from either a Context or a Fragment together with
 * its view. Its only behaviour is initView, which ignores the passed root view and asks the
 * inherited mBaseView to show the choose-photo page.
 */
package com.aldanor.baby.ui.activity.uploadphoto;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;

public class UploadPhotoPresenterImpl extends BasePresenterImpl<UploadPhotoView> implements UploadPhotoPresenter {
    public UploadPhotoPresenterImpl(@NonNull Context pContext, @NonNull UploadPhotoView pBaseView) {
        super(pContext, pBaseView);
    }

    public UploadPhotoPresenterImpl(@NonNull Fragment pFragment, @NonNull UploadPhotoView pBaseView) {
        super(pFragment, pBaseView);
    }

    /**
     * show the choose upload photo page
     *
     * @param view the root view
     */
    @Override
    public void initView(@NonNull View view) {
        mBaseView.showChooseUploadPhotoPage();
    }

}
