/*
 * Connects the preview upload view to its interactor. Each user action goes to
 * PreviewUploadChoosePhotoInteractorImpl with this presenter passed as the change listener, and
 * each listener callback becomes calls on the view. initView creates the tag list adapter through
 * initPhotoList. It must run before showPreviewPhoto, because the interactor's page setup
 * refreshes that adapter. Selection state is kept in the interactor; this class holds only the
 * interactor reference.
 */
package com.aldanor.baby.ui.fragment.previewuploadchoosephoto;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;

public class PreviewUploadChoosePhotoPresenterImpl extends BasePresenterImpl<PreviewUploadChoosePhotoView> implements PreviewUploadChoosePhotoPresenter, OnPreviewUploadChoosePhotoChangeListener {

    private PreviewUploadChoosePhotoInteractor mPreviewUploadChoosePhotoInteractor;

    public PreviewUploadChoosePhotoPresenterImpl(@NonNull Context pContext, @NonNull PreviewUploadChoosePhotoView pBaseView) {
        super(pContext, pBaseView);

        // Both constructors build the interactor from the same Context or Fragment passed to the
        // base class.
        mPreviewUploadChoosePhotoInteractor = new PreviewUploadChoosePhotoInteractorImpl(pContext);
    }

    public PreviewUploadChoosePhotoPresenterImpl(@NonNull Fragment pFragment, @NonNull PreviewUploadChoosePhotoView pBaseView) {
        super(pFragment, pBaseView);

        mPreviewUploadChoosePhotoInteractor = new PreviewUploadChoosePhotoInteractorImpl(pFragment);
    }


    @Override
    public void back() {
        mBaseView.onBack();
    }

    @Override
    public void upload() {
        mPreviewUploadChoosePhotoInteractor.uploadPhoto();
    }

    /**
     * 点击作品
     */
    @Override
    public void checkArtwork() {
        mPreviewUploadChoosePhotoInteractor.changeChooseArtworkState(this);
    }

    /**
     * 点击上传
     */
    @Override
    public void checkUploadPhoto(int pCurrentPosition) {
        mPreviewUploadChoosePhotoInteractor.changeChooseUploadPhotoState(pCurrentPosition, this);
    }

    /**
     * 加载已选择标签列表
     */
    @Override
    public void loadTag() {

    }

    /**
     * 加载本地图片列表
     */
    @Override
    public void loadPhoto() {

    }

    @Override
    public void updateIndex(int position) {
        mPreviewUploadChoosePhotoInteractor.updatePhotoInfo(position, this);
    }

    /**
     * 更新选择图片数量
     */
    @Override
    public void updateSelectPhotoCount() {

    }

    @Override
    public void initPhotoList(@NonNull View view) {
        // Asks the interactor for a fresh, empty tag adapter and hands it to the view; the
        // interactor keeps the same instance and fills it later.
        mBaseView.initTagList(mPreviewUploadChoosePhotoInteractor.getTagListAdapter());
    }

    @Override
    public void initView(@NonNull View view) {
        initPhotoList(view);
    }

    @Override
    public void showPreviewPhoto(@NonNull ViewPager viewPager, @NonNull PreviewUploadChoosePhotoFragment.NavigateToPreviewChoosePageOrder previewPageOrder) {
        mPreviewUploadChoosePhotoInteractor.initPhotoPageAdapter(viewPager, previewPageOrder, this);
    }

    @Override
    public void updateTags(int position) {
        mPreviewUploadChoosePhotoInteractor.updateTagsInfo(position, this);
    }

    @Override
    public void updateCopyView(int position) {
        mPreviewUploadChoosePhotoInteractor.updateCopyView(position, this);
    }

    @Override
    public void cpTags(int currentItem) {
        // The copy prompt is hidden first, then the tags are copied and the tag list is rebuilt
        // for the same pager position, so the new tags and row height show at once.
        mBaseView.hideCopyView();

        mPreviewUploadChoosePhotoInteractor.cpTags(currentItem);
        mPreviewUploadChoosePhotoInteractor.updateTagsInfo(currentItem, this);
    }


    @Override
    public void onPhotoIndexChange(int pIndex, int pCount, boolean isChoosePhoto, boolean isChooseArtwork) {
        // The artwork label and the tag list appear only for a photo chosen for upload, so swiping
        // to an unchosen photo hides both.
        if (isChoosePhoto) {
            mBaseView.showSelectArtworkLabel();
            mBaseView.showTagList();
        } else {
            mBaseView.hideSelectArtworkLabel();
            mBaseView.hideTagList();
        }

        mBaseView.checkChoosePhoto(isChoosePhoto);
        mBaseView.checkChooseArtwork(isChooseArtwork);
        // pIndex is 1-based and pCount excludes the camera item; for example 3 of 9.
        mBaseView.updatePhotoIndex(pIndex, pCount);
    }

    @Override
    public void onChooseArtworkStateChange(boolean isChooseArtwork) {
        mBaseView.checkChooseArtwork(isChooseArtwork);
    }

    @Override
    public void onChoosePhotoStateChange(@NonNull String pChoosePhotoCount, boolean isChoosePhoto) {
        // Unlike onPhotoIndexChange, this leaves the tag list alone; the interactor shows or hides
        // it itself through showTagList and hideTagList.
        if (isChoosePhoto) {
            mBaseView.showSelectArtworkLabel();
        } else {
            mBaseView.hideSelectArtworkLabel();
        }

        mBaseView.checkChoosePhoto(isChoosePhoto);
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

    /**
     * The prompt is made visible before its text is set to the previous photo's tag names.
     */
    @Override
    public void showCopyView(@NonNull String pTagList) {
        mBaseView.showCopyView();
        mBaseView.setTagList(pTagList);
    }

    @Override
    public void hideCopyView() {
        mBaseView.hideCopyView();
    }
}
