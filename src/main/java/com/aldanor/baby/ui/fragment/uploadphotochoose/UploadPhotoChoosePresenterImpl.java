/*
 * Presenter for the photo-choosing screen. It passes each user action to an interactor built from
 * the same fragment and relays the interactor's callbacks back to the view. Preview navigation,
 * back handling, baby switching, baby info and upload all go through the interactor, and the view
 * only receives the results. initAdapterView sets up the toolbar first and then the list, whose
 * callbacks carry photo taps, the chosen count and progress.
 */
package com.aldanor.baby.ui.fragment.uploadphotochoose;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aldanor.baby.publicbean.UploadPhotoChooseItemData;
import com.aldanor.baby.ui.base.BasePresenterImpl;

import java.util.ArrayList;

public class UploadPhotoChoosePresenterImpl extends BasePresenterImpl<UploadPhotoChooseView> implements UploadPhotoChoosePresenter {

    private UploadPhotoChooseInteractor mUploadPhotoChooseInteractor;

    public UploadPhotoChoosePresenterImpl(@NonNull Fragment pFragment, @NonNull UploadPhotoChooseView pBaseView) {
        super(pFragment, pBaseView);
        // The interactor gets the fragment rather than the view, so it reports only through the
        // listeners passed into each call below.
        mUploadPhotoChooseInteractor = new UploadPhotoChooseInteractorImpl(pFragment);
    }

    @Override
    public void initData(@NonNull UploadPhotoChooseAdapter photoChooseAdapter) {

    }

    @Override
    public void onBack() {
        // Going back is not immediate: the view's onBack runs only when the interactor calls this
        // listener.
        mUploadPhotoChooseInteractor.filterBackData(new OnFilterBackListener() {
            @Override
            public void onBack() {
                mBaseView.onBack();
            }
        });
    }

    @Override
    public void navigateToPreviewUploadPhoto() {
        // This and a photo tap in the list both open the same preview page, with the full list,
        // the chosen photos, an index and a baby id.
        mUploadPhotoChooseInteractor.filterPreviewChoosePhoto(new OnNavigatePreviewChoosePhotoListener() {
            @Override
            public void onNavigateToPreviewChoosePhotoPage(@NonNull ArrayList<UploadPhotoChooseItemData> photoChooseListDatas,
                                                           @NonNull ArrayList<UploadPhotoChooseItemData> pChoosePhoto, int pIndex, long pBabyID) {
                mBaseView.navigateToChoosePreviewPage(photoChooseListDatas, pChoosePhoto, pIndex, pBabyID);
            }
        });
    }

    @Override
    public void chooseBaby() {
    }

    @Override
    public void chooseDatetime() {

    }

    @Override
    public void bindData() {

    }

    @Override
    public void initAdapterView(@NonNull View view, @NonNull RecyclerView pRecyclerView) {
        // The toolbar is set up before the adapter, so it is in place when the list starts
        // reporting.
        initView(view);
        mUploadPhotoChooseInteractor.initAdapter(pRecyclerView, new OnPhotoClickListener() {
            @Override
            public void onPhotoClick(@NonNull ArrayList<UploadPhotoChooseItemData> photoChooseListDatas, @NonNull ArrayList<UploadPhotoChooseItemData> pChoosePhoto, int pIndex, long pBabyID) {
                mBaseView.navigateToChoosePreviewPage(photoChooseListDatas, pChoosePhoto, pIndex, pBabyID);
            }

            @Override
            public void onCheckChoosePhoto(@NonNull String pUploadWithCount) {
                // The interactor builds the count text, and the view only shows it.
                mBaseView.updateChooseCount(pUploadWithCount);
            }

            @Override
            public void showProgress() {
                mBaseView.showProgress();
            }

            @Override
            public void closeProgress() {
                // The listener's closeProgress is mapped to the view's hideProgress.
                mBaseView.hideProgress();
            }
        });
    }

    @Override
    public void initView(@NonNull View view) {
        mBaseView.initToolbar(view);
    }

    @Override
    public void uploadPhoto(@NonNull TextView pTextView) {
        mUploadPhotoChooseInteractor.uploadPhoto(pTextView);
    }

    @Override
    public void showSwitchBabyPage() {
        mUploadPhotoChooseInteractor.filterBabyList(new OnSwitchBabyListener() {
            @Override
            public void bindBabyInfo(Uri photo, String pBabyName) {
                mBaseView.bindBabyInfo(photo, pBabyName);
            }

            @Override
            public void showSwitchBabyDialog() {

            }
        });
        // Runs right after filterBabyList returns, whether or not the listener has bound the baby
        // info yet.
        mBaseView.showSwitchBaby();
    }

    @Override
    public void initBabyInfo() {
        mUploadPhotoChooseInteractor.initBabyInfo(new OnBabyInfoInitListener() {
            @Override
            public void bindBabyInfo(Uri photo, String pBabyName) {
                // The baby photo and name reach the view only through this callback.
                mBaseView.bindBabyInfo(photo, pBabyName);
            }
        });
    }

}
