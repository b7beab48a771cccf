/*
 * Connects the add-tag view with the interactor. It has the interactor build both adapters for the
 * view, forwards user actions to it, and serves as its OnAddTagListener, so list heights and
 * upload results come back through this class to the view. initView must set up the adapters
 * before bindTagData can fill them.
 */
package com.aldanor.baby.ui.fragment.addtaginpreviewphoto;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;

import de.greenrobot.event.EventBus;

/**
 * 照片预览页添加标签界面Presenter层实现
 * <p>
 */
public class AddTagInPreviewPhotoPresenterImpl extends BasePresenterImpl<AddTagInPreviewPhotoView> implements AddTagInPreviewPhotoPresenter, OnAddTagListener {

    private AddTagInPreviewPhotoInteractor mAddTagInPreviewPhotoInteractor;

    public AddTagInPreviewPhotoPresenterImpl(@NonNull Context pContext, @NonNull AddTagInPreviewPhotoView pBaseView) {
        super(pContext, pBaseView);
        // The interactor is built from the same context or fragment the presenter was given.
        mAddTagInPreviewPhotoInteractor = new AddTagInPreviewPhotoInteractorImpl(pContext);
    }

    public AddTagInPreviewPhotoPresenterImpl(@NonNull Fragment pFragment, @NonNull AddTagInPreviewPhotoView pBaseView) {
        super(pFragment, pBaseView);
        mAddTagInPreviewPhotoInteractor = new AddTagInPreviewPhotoInteractorImpl(pFragment);
    }

    @Override
    public void initView(@NonNull View pRootView) {
        // Both adapters must exist before bindTagData, since the interactor writes into them.
        initSelectedTagList();
        initSuggestTagList();
    }

    @Override
    public void initSelectedTagList() {
        mBaseView.initSelectedTagList(mAddTagInPreviewPhotoInteractor.getSelectedTagListAdapter());
    }

    @Override
    public void initSuggestTagList() {
        mBaseView.initSuggestTagList(mAddTagInPreviewPhotoInteractor.getSuggestTagListAdapter());
    }

    @Override
    public void bindTagData(AddTagInPreviewPhotoFragment.NavigateToAddTagPageOrder pageOrder) {
        // The presenter passes itself as the listener for height and upload callbacks.
        mAddTagInPreviewPhotoInteractor.bindTagListData(pageOrder, this);
    }

    @Override
    public void onBack() {
        // The tags are restored before leaving, so edits are dropped when going back.
        mAddTagInPreviewPhotoInteractor.resetSelectedTag();
        mBaseView.onBack();
    }

    @Override
    public void onFinish() {
        mAddTagInPreviewPhotoInteractor.uploadPhotoTags(this);
    }

    @Override
    public void buildTag(@NonNull String pTagName) {
        mAddTagInPreviewPhotoInteractor.buildTag(pTagName, this);
    }

    @Override
    public void onUpdateSelectedListHeight(int pHeight) {
        mBaseView.setRvSelectedTagHeight(pHeight);
    }

    @Override
    public void onUpdateSuggestListHeight(int pHeight) {
        mBaseView.setRvSuggestTagHeight(pHeight);
    }

    @Override
    public void onUploadTagsSuccess() {
        // A sticky event keeps the finish order, with the photo index, for a subscriber that
        // registers later; the view then goes back.
        EventBus.getDefault().postSticky(new AddTagInPreviewPhotoFragment.AddTagFinishOrder(mAddTagInPreviewPhotoInteractor.getPhotoIndex()));
        mBaseView.onBack();
    }

    @Override
    public void onUploadTagsFail() {

    }
}
