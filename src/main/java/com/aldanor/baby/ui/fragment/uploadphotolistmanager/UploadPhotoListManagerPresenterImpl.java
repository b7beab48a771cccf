/*
 * Presenter for the upload-list screen. It builds an interactor from the same context or fragment
 * and hands the interactor's adapter to the view when the view is set up. It then asks the
 * interactor to refill that adapter from the database. initView must run before bindDataFromDB,
 * because the refill writes into the adapter created there.
 */
package com.aldanor.baby.ui.fragment.uploadphotolistmanager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;

public class UploadPhotoListManagerPresenterImpl extends BasePresenterImpl<UploadPhotoListManagerView> implements UploadPhotoListManagerPresenter {

    private UploadPhotoListManagerInteractor mUploadPhotoListManagerInteractor;

    public UploadPhotoListManagerPresenterImpl(@NonNull Context pContext, @NonNull UploadPhotoListManagerView pBaseView) {
        super(pContext, pBaseView);
        mUploadPhotoListManagerInteractor = new UploadPhotoListManagerInteractorImpl(pContext);
    }

    public UploadPhotoListManagerPresenterImpl(@NonNull Fragment pFragment, @NonNull UploadPhotoListManagerView pBaseView) {
        super(pFragment, pBaseView);
        mUploadPhotoListManagerInteractor = new UploadPhotoListManagerInteractorImpl(pFragment);
    }

    @Override
    public void initView(@NonNull View view) {
        initPhotoList();
    }

    @Override
    public void initPhotoList() {
        // Each call makes a new adapter in the interactor and gives it to the view.
        mBaseView.initPhotoList(mUploadPhotoListManagerInteractor.getPhotoListAdapter());
    }

    @Override
    public void bindDataFromDB() {
        mUploadPhotoListManagerInteractor.filterDataFromDB();
    }

    @Override
    public void onBack() {
        // Going back passes straight to the view, with no interactor step.
        mBaseView.back();
    }
}
