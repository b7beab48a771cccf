/*
 * Sits between the fragment and the interactor, and also serves as the interactor's result
 * listener. initView installs the interactor's adapter on the view. bindData and onClickAdd pass
 * work to the interactor with this object as listener, and the listener callbacks turn results
 * into visibility changes or a cleared input.
 */
package com.aldanor.baby.ui.fragment.edittagmanager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;
import com.aldanor.baby.ui.fragment.searchbytag.SearchByTagFragment;

import de.greenrobot.event.EventBus;

public class EditTagManagerPresenterImpl extends BasePresenterImpl<EditTagManagerView>
        implements EditTagManagerPresenter, OnEditTagManagerListener {
    private EditTagManagerInteractor mEditTagManagerInteractor;

    public EditTagManagerPresenterImpl(@NonNull Context pContext, @NonNull EditTagManagerView pBaseView) {
        super(pContext, pBaseView);
        mEditTagManagerInteractor = new EditTagManagerInteractorImpl(pContext);
    }

    public EditTagManagerPresenterImpl(@NonNull Fragment pFragment, @NonNull EditTagManagerView pBaseView) {
        super(pFragment, pBaseView);
        mEditTagManagerInteractor = new EditTagManagerInteractorImpl(pFragment);
    }

    @Override
    public void initView(@NonNull View view) {
        initTagList();
    }

    private void initTagList() {
        // Must run before bindData, because the interactor refills the adapter created by
        // getTagAdapter.
        mBaseView.initTagList(mEditTagManagerInteractor.getTagAdapter());
    }

    @Override
    public void bindData(EditTagManagerFragment.EditTagManagerBindDataOrder pOrder) {
        mEditTagManagerInteractor.bindData(pOrder, this);
    }

    @Override
    public void onBack() {
        // 标记需要更新标签列表
        EventBus.getDefault().postSticky(SearchByTagFragment.SearchByTagOrder.UPDATE_TAG_LIST);
        // The order is posted sticky before leaving, so the search screen receives it even if it
        // subscribes after this call.
        mBaseView.onBack();
    }

    @Override
    public void onClickAdd(@NonNull String pTagName) {
        mEditTagManagerInteractor.addTag(pTagName, this);
    }

    @Override
    public void onNoItem() {
        // The logo and the list are switched together so that exactly one of them is visible.
        mBaseView.showNoItemLogo();
        mBaseView.hideTagList();
    }

    @Override
    public void onHaveItem() {
        mBaseView.hideNoItemLogo();
        mBaseView.showTagList();
    }

    @Override
    public void onAddTagSuccess() {
        mBaseView.clearAddTagEt();
    }
}
