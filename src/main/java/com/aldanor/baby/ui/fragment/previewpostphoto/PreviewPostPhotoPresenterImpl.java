/*
 * Passes fragment actions to the interactor and relays the interactor's results back to the view.
 * It implements the listener interface itself and passes this into each interactor call. That way
 * index and tag-height updates reach PreviewPostPhotoView without the interactor knowing the
 * fragment.
 */
package com.aldanor.baby.ui.fragment.previewpostphoto;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;
import com.aldanor.baby.ui.fragment.previewpostphoto.PreviewPostPhotoFragment.NavigateToPreviewPostPhotoPageOrder;
import com.aldanor.baby.ui.fragment.previewpostphoto.PreviewPostPhotoFragment.PreviewPhotoFinishOrder;

import de.greenrobot.event.EventBus;

/**
 * Presenter implementation to handle view inflate logic and data update logic
 */
public class PreviewPostPhotoPresenterImpl extends BasePresenterImpl<PreviewPostPhotoView> implements
        PreviewPostPhotoPresenter, OnPreviewUploadChoosePhotoChangeListener {

    private PreviewPostPhotoInteractor mPreviewPostPhotoInteractor;

    public PreviewPostPhotoPresenterImpl(@NonNull final Context pContext, @NonNull final PreviewPostPhotoView pBaseView) {
        super(pContext, pBaseView);
        this.mPreviewPostPhotoInteractor = new PreviewPostPhotoInteractorImpl(pContext);
    }

    public PreviewPostPhotoPresenterImpl(@NonNull final Fragment pFragment, @NonNull final PreviewPostPhotoView pBaseView) {
        super(pFragment, pBaseView);
        // The fragment uses this constructor, so the interactor is built from the same Fragment.
        this.mPreviewPostPhotoInteractor = new PreviewPostPhotoInteractorImpl(pFragment);
    }

    @Override
    public void back() {
        // Posted sticky before leaving, so the page that takes over can pick up the list when it
        // registers. getSelectedPhotos may first append a CAMERA item.
        EventBus.getDefault().postSticky(new PreviewPhotoFinishOrder(mPreviewPostPhotoInteractor.getSelectedPhotos()));
        mBaseView.onBack();
    }

    @Override
    public void del(final int pCurrentItem) {
        mPreviewPostPhotoInteractor.delPhoto(pCurrentItem);
    }

    @Override
    public void updateIndex(final int pIndex) {
        mPreviewPostPhotoInteractor.updatePhotoInfo(pIndex, this);
    }

    @Override
    public void initPhotoList(@NonNull final View itemView) {
        mBaseView.initTagList(mPreviewPostPhotoInteractor.getTagListAdapter());
    }

    @Override
    public void initView(@NonNull final View itemView) {
        // Setting up the view only builds the tag grid. Photos are loaded later, by
        // showPreviewPhoto, when the navigation event arrives.
        this.initPhotoList(itemView);
    }

    @Override
    public void showPreviewPhoto(@NonNull final ViewPager pVpPhoto, @NonNull final NavigateToPreviewPostPhotoPageOrder pPreviewPageOrder) {
        mPreviewPostPhotoInteractor.initPhotoPageAdapter(pVpPhoto, pPreviewPageOrder, this);
    }

    @Override
    public void updateTags(final int pIndex) {
        mPreviewPostPhotoInteractor.updateTagsInfo(pIndex, this);
    }

    @Override
    public void onPhotoIndexChange(final int pIndex, final int pCount) {
        // pIndex is already 1-based.
        mBaseView.updatePhotoIndex(pIndex, pCount);
    }

    @Override
    public void updateTagListHeight(final int pHeight) {
        mBaseView.updateTagListHeight(pHeight);
    }
}
