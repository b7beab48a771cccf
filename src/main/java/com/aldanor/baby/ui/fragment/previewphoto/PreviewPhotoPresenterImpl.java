/*
 * Mediates between the preview fragment and the interactor and acts as the OnPreviewListener for
 * page loads. It forwards menu actions and orders to the interactor and relays page and age
 * updates to the view. Using a counter of loads in progress, it keeps the top menu disabled while
 * any page image is loading.
 */
package com.aldanor.baby.ui.fragment.previewphoto;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;
import com.aldanor.baby.ui.fragment.addtaginpreviewphoto.AddTagInPreviewPhotoFragment;

public class PreviewPhotoPresenterImpl extends BasePresenterImpl<PreviewPhotoView> implements PreviewPhotoPresenter ,OnPreviewListener {

    private PreviewPhotoInteractor mPreviewPhotoInteractor;

    /**
     * Number of page images that have started loading and have not yet finished, failed or been
     * cancelled; never decremented below zero.
     */
    private int mLoadingCount;

    /**
     * --------------------------------------------------------------------------------------------
     * 构造 Constructors
     * --------------------------------------------------------------------------------------------
     */
    public PreviewPhotoPresenterImpl(@NonNull Context pContext, @NonNull PreviewPhotoView pBaseView) {
        super(pContext, pBaseView);
        // Both constructors create the interactor from the same context or fragment passed to the
        // base class.
        mPreviewPhotoInteractor = new PreviewPhotoInteractorImpl(pContext);
    }

    public PreviewPhotoPresenterImpl(@NonNull Fragment pFragment, @NonNull PreviewPhotoView pBaseView) {
        super(pFragment, pBaseView);
        mPreviewPhotoInteractor = new PreviewPhotoInteractorImpl(pFragment);
    }

    /**
     * --------------------------------------------------------------------------------------------
     * Funtions
     * Override Start
     * --------------------------------------------------------------------------------------------
     */
    /**
     * 显示相片列表
     */
    @Override
    public void showPreviewPhotoList(@NonNull PreviewPhotoFragment.ShowPreviewPhotoOrder previewPhotoOrder) {
        mPreviewPhotoInteractor.bindPhotoListData(previewPhotoOrder, this);
    }

    /**
     * 删除相片
     */
    @Override
    public void delPhoto(int currentItem) {
        mBaseView.showProgress();
        mPreviewPhotoInteractor.delPhoto(currentItem, this);
    }

    /**
     * 保存相片
     */
    @Override
    public void savePhoto(int currentItem) {
        mPreviewPhotoInteractor.savePhoto(currentItem);
    }

    /**
     * 分享图片
     */
    @Override
    public void share() {
        mPreviewPhotoInteractor.share();
    }

    /**
     * 程序刚进入页面时初始化图片列表
     */
    @Override
    public void initView(@NonNull View view) {

        //初始化图片适配器
        mBaseView.initPhotoList(mPreviewPhotoInteractor.getPhotoListAdapter());

    }
//     Override End


    @Override
    public void updateTagData(@NonNull AddTagInPreviewPhotoFragment.AddTagFinishOrder pOrder) {
        // The order itself is not read; a full redraw shows the updated tags.
        mPreviewPhotoInteractor.notifyPhotoListDataChange();
    }

    @Override
    public void setCurrentPage(int pCurrentPage, @NonNull String pAge) {
        mBaseView.setCurrentPage(pCurrentPage, pAge);
    }

    /**
     * Every page start locks the menu, and it is unlocked only when all pages that started loading
     * have finished, failed or been cancelled.
     */
    @Override
    public void onLoadingPhotoStart() {
        mLoadingCount++;
        mBaseView.banTopMenu();
        mBaseView.setTopMenuBanBg();
    }

    @Override
    public void onLoadPhotoFinish() {
        // With two pages loading the count is 2: the first finish lowers it to 1 and returns, and
        // the second lowers it to 0 and unlocks the menu. A finish at 0 unlocks at once.
        if (mLoadingCount > 0 && --mLoadingCount > 0) {
            return;
        }
        mBaseView.enableTopMenu();
        mBaseView.setTopMenuEnableBg();
    }

}
