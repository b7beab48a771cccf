/*
 * Fragment screen for editing a user's profile: it shows the values the presenter pushes in
 * through the PersonalInfoManagerView setters and forwards every click to that presenter.
 * onCreateView inflates the layout, binds the views and sets up the title bar, then creates the
 * presenter and asks it to load stored data. The nickname is the only value read directly from the
 * UI, and it is passed as text on back and on save. Sex, area and birth date change only through
 * presenter calls. A new avatar arrives either as a Uri in a result intent through
 * onActivityResult or as a file path through setPhoto.
 */
package com.aldanor.baby.ui.fragment.personalinfomanager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;
import com.aldanor.baby.ui.base.BaseFragment;

public class PersonalInfoManagerFragment extends BaseFragment implements PersonalInfoManagerView {

    private View mRootView;

    public enum PersonalInfoManagerOrder {
        SWITCH_PHOTO_FROM_SYSTEM,
        OPEN_SYSTEM_CAMERA
    }

    @Bind(R.id.sdv_avatar)
    SimpleDraweeView mSdvAvatar;

    @Bind(R.id.tv_phone)
    TextView mTvPhone;

    @Bind(R.id.et_nick_name)
    EditText mEtNickname;

    @Bind(R.id.tv_sex)
    TextView mTvSex;

    @Bind(R.id.tv_area)
    TextView mTvArea;

    @Bind(R.id.tv_born)
    TextView mTvBorn;

    private PersonalInfoManagerPresenter mPersonalInfoManagerPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.view_personal_info, container, false);
        ButterKnife.bind(this, mRootView);
        initBarBackIconTitleRightText(mRootView, getString(R.string.personal_edit_personal_info), getString(R.string.personal_info_save));
        mPersonalInfoManagerPresenter = new PersonalInfoManagerPresenterImpl(this, this);
        // Loading runs after ButterKnife.bind, so any view setter it triggers finds non-null
        // fields.
        mPersonalInfoManagerPresenter.bindDataFromDB();
        return mRootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 is acted on. A result with a null intent is ignored, and the Uri
        // from getData is passed to the presenter as it is.
        switch (requestCode) {
            case 2:
                if (data != null) {
                    mPersonalInfoManagerPresenter.updateAvatarFromLocalUri(data.getData());
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.ll_avatar)
    public void onClickChangeAvatar() {
        mPersonalInfoManagerPresenter.showChangeAvatarDialog();
    }

    @OnClick(R.id.iv_left)
    public void onClickBack() {
        // The current text of the edit box goes with the back action; no other field is read here.
        mPersonalInfoManagerPresenter.onBack(mEtNickname.getText().toString());
    }

    @OnClick(R.id.tv_sex)
    public void onClickSex() {
        mPersonalInfoManagerPresenter.onSwitchSex();
    }

    @OnClick(R.id.tv_area)
    public void onClickArea() {
        mPersonalInfoManagerPresenter.onSwitchArea();
    }

    @OnClick(R.id.tv_born)
    public void onClickBorn() {
        mPersonalInfoManagerPresenter.onSwitchBorn();
    }

    @OnClick(R.id.tv_right)
    public void onClickPost() {
        // Save sends the nickname as typed, so empty input reaches the presenter as an empty
        // string.
        mPersonalInfoManagerPresenter.post(mEtNickname.getText().toString());
    }

    @Override
    public void setAvatar(@NonNull Uri pAvatarUri) {
        mSdvAvatar.setImageURI(pAvatarUri);
    }

    @Override
    public void setPhone(@NonNull String phone) {
        mTvPhone.setText(phone);
    }

    @Override
    public void setNickname(@NonNull String pNickname) {
        mEtNickname.setText(pNickname);
    }

    @Override
    public void setSex(@NonNull String pSex) {
        mTvSex.setText(pSex);
    }

    @Override
    public void setArea(@NonNull String pArea) {
        mTvArea.setText(pArea);
    }

    @Override
    public void setBorn(@NonNull String pBorn) {
        mTvBorn.setText(pBorn);
    }

    @Override
    public void setShowResetPassword(boolean pIsShowResetPassword) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so this fragment does not keep the destroyed view hierarchy
        // alive. Any setter called after this point would hit a null field.
        ButterKnife.unbind(this);
    }

    /**
     * Not part of the view interface. It forwards a photo file path to the presenter, which is
     * created only in onCreateView, so a call before that fails on a null presenter.
     */
    public void setPhoto(@NonNull String pTempPhotoPath) {
        mPersonalInfoManagerPresenter.updateAvatarFromLocal(pTempPhotoPath);
    }

}
