/*
 * Forwards the fragment's requests to an interactor it creates, and relays the interactor's
 * callbacks to the view. Each delete or index call wraps the view in a new anonymous listener. The
 * delete listener passes all four callbacks through, while the index listener forwards only the
 * counter text.
 */
package com.aldanor.baby.ui.fragment.previewcameraphoto;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;

public class PreviewCameraPhotoPresenterImpl extends BasePresenterImpl<PreviewCameraPhotoView> implements PreviewCameraPhotoPresenter {
  private PreviewCameraPhotoInteractor mPreviewCameraPhotoInteractor;

  public PreviewCameraPhotoPresenterImpl(@NonNull Context pContext, @NonNull PreviewCameraPhotoView pBaseView) {
    super(pContext, pBaseView);
    mPreviewCameraPhotoInteractor = new PreviewCameraPhotoInteractorImpl(pContext);
  }

  public PreviewCameraPhotoPresenterImpl(@NonNull Fragment pFragment, @NonNull PreviewCameraPhotoView pBaseView) {
    super(pFragment, pBaseView);
    mPreviewCameraPhotoInteractor = new PreviewCameraPhotoInteractorImpl(pFragment);
  }

  @Override
  public void initView(@NonNull View view) {
    // The view argument is not read; the adapter goes to the view at once, so the pager has it
    // before any photo lists are bound.
    mBaseView.initPhotoList(mPreviewCameraPhotoInteractor.getPhotoAdapter());
  }

  @Override
  public void bindPhotoListData(@NonNull PreviewCameraPhotoFragment.BindPreviewCameraPhotoListOrder photoListOrder) {
    mPreviewCameraPhotoInteractor.bindPhotoList(photoListOrder);
  }

  @Override
  public void delPhoto(int pCurrentItem) {
    // A new listener for each delete lets the interactor drive the empty state without depending
    // on the view type.
    mPreviewCameraPhotoInteractor.delPhoto(pCurrentItem, new OnPreviewCameraViewUpdateListener() {
      @Override
      public void updateIndex(@NonNull String position) {
        mBaseView.updateIndex(position);
      }

      @Override
      public void hidePhotoList() {
        mBaseView.hidePhotoList();
      }

      @Override
      public void showNullPhotoView() {
        mBaseView.showNullPhotoView();
      }

      @Override
      public void banDelIcon() {
        mBaseView.banDelIcon();
      }
    });
  }

  @Override
  public void updateIndex(int position) {
    // Only the counter changes on a page selection, so the other three callbacks are left empty.
    mPreviewCameraPhotoInteractor.updateIndex(position, new OnPreviewCameraViewUpdateListener() {
      @Override
      public void updateIndex(@NonNull String pIndex) {
        mBaseView.updateIndex(pIndex);
      }

      @Override
      public void hidePhotoList() {

      }

      @Override
      public void showNullPhotoView() {

      }

      @Override
      public void banDelIcon() {

      }
    });
  }
}
