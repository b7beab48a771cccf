/*
 * Thin presenter between the camera fragment and its interactor. Each call is passed to a
 * CameraInteractorImpl, and results come back through an OnCameraTakePhotoListener that pushes the
 * Uri and the count to the view together. The constructor used decides whether the interactor is
 * built from a Context or from a Fragment.
 */
package com.aldanor.baby.ui.fragment.camera;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;

/**
 * 摄像头presenter实现类
 */
public class CameraPresenterImpl extends BasePresenterImpl<CameraView> implements CameraPresenter {
    private CameraInteractor mCameraInteractor;

    public CameraPresenterImpl(@NonNull Context pContext, @NonNull CameraView pBaseView) {
        super(pContext, pBaseView);
        mCameraInteractor = new CameraInteractorImpl(pContext);
    }

    public CameraPresenterImpl(@NonNull Fragment pFragment, @NonNull CameraView pBaseView) {
        super(pFragment, pBaseView);
        mCameraInteractor = new CameraInteractorImpl(pFragment);
    }

    /**
     * The view argument is ignored; this only asks the view layer to open the camera, and the
     * fragment calls it just once, on first inflation.
     */
    @Override
    public void initView(@NonNull View view) {
        mBaseView.initCamera();
    }

    @Override
    public void updatePreviewPhoto() {
        // Refreshes from the stored list without adding anything; the fragment calls this on each
        // onStart.
        mCameraInteractor.updatePreviewPhoto(new OnCameraTakePhotoListener() {
            @Override
            public void updatePreviewPhoto(@NonNull Uri pUri, @NonNull String photoCount) {
                mBaseView.updatePreviewPhoto(pUri);
                mBaseView.updatePreviewPhotoCount(photoCount);
            }
        });
    }

    @Override
    public void updatePreviewPhoto(@NonNull String photoPath, @NonNull byte[] photoData) {
        // The new shot is added before the listener fires, so the reported count already includes
        // it.
        mCameraInteractor.addPhotoToList(photoPath, photoData, new OnCameraTakePhotoListener() {
            @Override
            public void updatePreviewPhoto(@NonNull Uri pUri, @NonNull String photoCount) {
                mBaseView.updatePreviewPhoto(pUri);
                mBaseView.updatePreviewPhotoCount(photoCount);
            }
        });
    }

    @Override
    public void navigateToPreviewChoosePhotoPage() {
        mCameraInteractor.filterNavigateToPreviewChoosePhotoPage();
    }

    @Override
    public void navigateToPreviewPhotoPage() {
        mCameraInteractor.filterNavigateToPreviewCameraPhotoPage();
    }

    @Override
    public void takePhoto() {
        mCameraInteractor.takePhoto();
    }

    @Override
    public void bindBabyID(long pBabyID) {
        mCameraInteractor.bindBabyID(pBabyID);
    }
}
