/*
 * Connects the preview view to its interactor. View actions are forwarded to the interactor with
 * this object passed as the listener. The interactor's callbacks are turned into calls on the
 * view, so all state stays in the interactor. initView must be called before showPreviewPhoto,
 * because it creates the tag adapter that the first page's tag refresh fills.
 */
package com.aldanor.baby.ui.fragment.previewpostchoosephoto;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;

public class PreviewPostChoosePhotoPresenterImpl extends BasePresenterImpl<PreviewPostChoosePhotoView> implements PreviewPostChoosePhotoPresenter, OnPreviewPostChoosePhotoChangeListener {

    /**
     * Built on the same context or fragment as this presenter, and holds all of the screen's
     * state.
     */
    private PreviewPostChoosePhotoInteractor mPreviewPostChoosePhotoInteractor;

    public PreviewPostChoosePhotoPresenterImpl(@NonNull Context pContext, @NonNull PreviewPostChoosePhotoView pBaseView) {
        super(pContext,pBaseView);
        mPreviewPostChoosePhotoInteractor =
                new PreviewPostChoosePhotoInteractorImpl(pContext);
    }

    public PreviewPostChoosePhotoPresenterImpl(@NonNull Fragment pFragment, @NonNull PreviewPostChoosePhotoView pBaseView) {
        super(pFragment,pBaseView);
        mPreviewPostChoosePhotoInteractor =
                new PreviewPostChoosePhotoInteractorImpl(pFragment);
    }

    @Override
    public void back() {
        mBaseView.onBack();
    }

    @Override
    public void upload() {
        mPreviewPostChoosePhotoInteractor.uploadPhoto();
    }

    @Override
    public void checkArtwork() {
        // The interactor flips the flags and answers through onChooseArtworkStateChange.
        mPreviewPostChoosePhotoInteractor.changeChooseArtworkState(this);
    }

    @Override
    public void checkUploadPhoto() {
        // The interactor answers with show or hide of the tag list, then onChoosePhotoStateChange.
        // At the max count it answers with nothing.
        mPreviewPostChoosePhotoInteractor.changeChooseUploadPhotoState(this);
    }

    @Override
    public void loadTag() {

    }

    @Override
    public void loadPhoto() {

    }

    @Override
    public void updateIndex(int position) {
        // position is the pager page; the interactor adds the camera offset itself.
        mPreviewPostChoosePhotoInteractor.updatePhotoInfo(position, this);
    }

    @Override
    public void updateSelectPhotoCount() {

    }

    @Override
    public void initPhotoList(@NonNull View view) {
            // The view parameter is not used; only the adapter is passed on.
            mBaseView.initTagList(mPreviewPostChoosePhotoInteractor.getTagListAdapter());
    }

    @Override
    public void initView(@NonNull View view) {
        initPhotoList(view);
    }

    @Override
    public void showPreviewPhoto(@NonNull ViewPager viewPager, @NonNull PreviewPostChoosePhotoFragment.NavigateToPreviewChoosePageOrder previewPageOrder) {
        mPreviewPostChoosePhotoInteractor.initPhotoPageAdapter(viewPager, previewPageOrder, this);
    }

    @Override
    public void updateTags(int position) {
            mPreviewPostChoosePhotoInteractor.updateTagsInfo(position, this);
    }

    /**
     * 页面选择变化会执行该方法
     * @param pIndex
     * @param pCount
     * @param isChoosePhoto
     * @param isChooseArtwork
     */
    @Override
    public void onPhotoIndexChange(int pIndex, int pCount, boolean isChoosePhoto, boolean isChooseArtwork) {
        // A chosen photo shows both the artwork label and its tag list, and an unchosen one hides
        // both.
        if (isChoosePhoto) {
            mBaseView.showSelectArtworkLabel();
            mBaseView.showTagList();
        } else {
            mBaseView.hideSelectArtworkLabel();
            mBaseView.hideTagList();
        }
        mBaseView.checkChoosePhoto(isChoosePhoto);
        mBaseView.checkChooseArtwork(isChooseArtwork);
        // pIndex is 1-based and pCount leaves out the camera entry.
        mBaseView.updatePhotoIndex(pIndex, pCount);
    }

    @Override
    public void onChooseArtworkStateChange(boolean isChooseArtwork) {
        mBaseView.checkChooseArtwork(isChooseArtwork);
    }

    @Override
    public void onChoosePhotoStateChange(@NonNull String pChoosePhotoCount, boolean isChoosePhoto) {
        // Tag list visibility is not touched here; the interactor calls showTagList or hideTagList
        // itself before this.
        if (isChoosePhoto) {
            mBaseView.showSelectArtworkLabel();
        } else {
            mBaseView.hideSelectArtworkLabel();
        }
        mBaseView.checkChoosePhoto(isChoosePhoto);
        // The text is already formatted by the interactor, either the plain label or the count
        // against the max.
        mBaseView.updateChoosePhotoCount(pChoosePhotoCount);
    }

    @Override
    public void updateTagListHeight(int pHeight) {
        mBaseView.updateTagListHeight(pHeight);
    }

    @Override
    public void showTagList() {
        mBaseView.showTagList();
    }

    @Override
    public void hideTagList() {
        mBaseView.hideTagList();
    }
}
