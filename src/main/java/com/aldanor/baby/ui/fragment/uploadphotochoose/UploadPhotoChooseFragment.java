/*
 * Acts as the thin view of the photo-choose screen. Clicks on back, preview, upload and
 * switch-baby are forwarded to the presenter. The presenter calls back through the
 * UploadPhotoChooseView methods to fill the baby header, update the upload label, show or hide a
 * progress dialog, post the preview navigation, or finish the activity. onCreateView binds the
 * views before the presenter is first used, so the header and grid exist when the presenter fills
 * them.
 */
package com.aldanor.baby.ui.fragment.uploadphotochoose;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;
import com.aldanor.baby.publicbean.UploadPhotoChooseItemData;
import com.aldanor.baby.ui.base.BaseFragment;
import com.aldanor.baby.ui.fragment.previewuploadchoosephoto.PreviewUploadChoosePhotoFragment;
import com.aldanor.baby.util.DialogUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class UploadPhotoChooseFragment extends BaseFragment implements UploadPhotoChooseView {
    /**
     * photo grid
     */
    @Bind(R.id.rv_photo_choose)
    RecyclerView mRvPhotoChoose;
    /**
     * upload action text
     */
    @Bind(R.id.tv_right)
    TextView mTvUpload;
    /**
     * baby head
     */
    @Bind(R.id.sdv_baby_avatar)
    SimpleDraweeView mSdvBabyHead;
    /**
     * baby name
     */
    @Bind(R.id.tv_baby_name)
    TextView mTvBabyName;
    /**
     * fragment presenter
     */
    public UploadPhotoChoosePresenter mUploadPhotoChoosePresenter;

    /**
     * The presenter is created only while the field is still null, so a rebuilt view reuses the
     * same presenter and whatever state it holds. The baby header is set up before the photo grid.
     * The grid step receives both the root view and the bound RecyclerView.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.view_upload_photo_choose, container, false);
        ButterKnife.bind(this, view);
        if (mUploadPhotoChoosePresenter == null) {
            mUploadPhotoChoosePresenter = new UploadPhotoChoosePresenterImpl(this, this);
        }
        mUploadPhotoChoosePresenter.initBabyInfo();
        mUploadPhotoChoosePresenter.initAdapterView(view, mRvPhotoChoose);
        return view;
    }


    @OnClick(R.id.iv_left)
    public void onClickBack() {
        mUploadPhotoChoosePresenter.onBack();
    }

    @OnClick(R.id.tv_preview)
    public void onClickPreview() {
        mUploadPhotoChoosePresenter.navigateToPreviewUploadPhoto();
    }

    @OnClick(R.id.tv_right)
    public void onClickUpload() {
        mUploadPhotoChoosePresenter.uploadPhoto(mTvUpload);
    }

    @OnClick(R.id.tv_switch_baby)
    public void onClickSwitchBaby() {
        mUploadPhotoChoosePresenter.showSwitchBabyPage();
    }

    @Override
    public void initToolbar(@NonNull View view) {
        initBarBackIconTitleRightText(view, getString(R.string.choose_photo_phone_gallery), getString(R.string.choose_photo_phone_gallery_upload));
    }


    /**
     * The order is posted sticky, so a preview fragment that registers with EventBus after this
     * call still receives the latest order. The two lists, start index and baby id travel inside
     * it unchanged.
     */
    @Override
    public void navigateToChoosePreviewPage(@NonNull ArrayList<UploadPhotoChooseItemData> photoChooseListDatas, @NonNull ArrayList<UploadPhotoChooseItemData> pChoosePhoto, int pIndex, long pBabyID) {
        EventBus.getDefault().postSticky(new PreviewUploadChoosePhotoFragment.NavigateToPreviewChoosePageOrder(photoChooseListDatas, pChoosePhoto, pIndex, pBabyID));
    }

    /**
     * Receives finished label text from the caller, either a plain upload label or one that
     * includes the number of chosen photos.
     */
    @Override
    public void updateChooseCount(@NonNull String pUploadWithCount) {
        mTvUpload.setText(pUploadWithCount);
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void openCamera() {
    }

    @Override
    public void showChooseBaby() {

    }

    @Override
    public void showSwitchBaby() {

    }

    @Override
    public void showChooseDatetime() {

    }

    /**
     * Finishes the hosting activity rather than popping this fragment, so the whole screen closes.
     */
    @Override
    public void onBack() {
        getActivity().finish();
    }

    @Override
    public void bindBabyInfo(Uri photo, String pBabyName) {
        mSdvBabyHead.setImageURI(photo);
        mTvBabyName.setText(pBabyName);
    }

    /**
     * Shows the progress dialog through the DialogUtil singleton; hideProgress relies on that same
     * instance to close it.
     */
    @Override
    public void showProgress() {
        DialogUtil.getInstance().showProgressDialog(getActivity());
    }

    @Override
    public void hideProgress() {
        DialogUtil.getInstance().closeDialog();
    }
}
