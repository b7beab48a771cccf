/*
 * Connects the tag-picking view to its interactor and also serves as the interactor's
 * OnAddTagListener, passing each computed list height on to the view. initView creates both
 * adapters, which has to happen before bindTagData fills them. onBack first restores the starting
 * tags and then closes; onFinish keeps the edits, posts the photo index and closes.
 */
package com.aldanor.baby.ui.fragment.addtaginuploadphoto;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;

import de.greenrobot.event.EventBus;

/**
 * 图片标签选择页
 */
public class AddTagInUploadPhotoPresenterImpl extends BasePresenterImpl<AddTagInUploadPhotoView>
        implements AddTagInUploadPhotoPresenter, OnAddTagListener {

    /**
     * Built in each constructor from the same Context or Fragment the presenter received.
     */
    private AddTagInUploadPhotoInteractor mAddTagInUploadPhotoInteractor;

    public AddTagInUploadPhotoPresenterImpl(@NonNull Context pContext, @NonNull
    AddTagInUploadPhotoView pBaseView) {
        super(pContext, pBaseView);
        mAddTagInUploadPhotoInteractor = new AddTagInUploadPhotoInteractorImpl(pContext);
    }

    public AddTagInUploadPhotoPresenterImpl(@NonNull Fragment pFragment, @NonNull
    AddTagInUploadPhotoView pBaseView) {
        super(pFragment, pBaseView);
        mAddTagInUploadPhotoInteractor = new AddTagInUploadPhotoInteractorImpl(pFragment);
    }

    /**
     * Creating the adapters here must precede bindTagData, because the interactor fills the
     * adapters it made in these calls.
     */
    @Override
    public void initView(@NonNull View view) {
        initSelectedTagList();
        initSuggestTagList();
    }

    @Override
    public void initSelectedTagList() {
        mBaseView.initSelectedTagList(mAddTagInUploadPhotoInteractor.getSelectedTagListAdapter());
    }

    @Override
    public void initSuggestTagList() {
        mBaseView.initSuggestTagList(mAddTagInUploadPhotoInteractor.getSuggestTagListAdapter());
    }

    @Override
    public void bindTagData(AddTagInUploadPhotoFragment.NavigateToAddTagPageOrder pageOrder) {
        mAddTagInUploadPhotoInteractor.bindTagListData(pageOrder, this);
    }

    @Override
    public void onBack() {
        // Restore before leaving so the page order's tag list drops every change made on this
        // page.
        mAddTagInUploadPhotoInteractor.resetSelectedTag();
        mBaseView.onBack();
    }

    @Override
    public void onFinish() {
        // Posted sticky, so a subscriber that registers after this page closes still receives the
        // photo index; the tag edits already live in the shared page-order list.
        EventBus.getDefault().postSticky(new AddTagInUploadPhotoFragment.AddTagFinishOrder(mAddTagInUploadPhotoInteractor
                .getPhotoIndex()));
        mBaseView.onBack();
    }

    @Override
    public void buildTag(@NonNull String pTagName) {
        // Passing this as the listener routes the new list heights after a tag is built to the
        // view.
        mAddTagInUploadPhotoInteractor.buildTag(pTagName, this);
    }

    @Override
    public void onUpdateSelectedListHeight(int pHeight) {
        mBaseView.setRvSelectedTagHeight(pHeight);
    }

    @Override
    public void onUpdateSuggestListHeight(int pHeight) {
        mBaseView.setRvSuggestTagHeight(pHeight);
    }
}
