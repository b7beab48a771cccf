/*
 * Screen for editing a baby's avatar, nickname, sex and birth date. A sticky BindEditBabyInfoOrder
 * carrying the baby id arrives once the fragment has started and goes to the presenter, which
 * fills the fields through the EditBabyInfoView setters. Taps on the rows open the sex or birth
 * pickers or the avatar selection, and the chosen image comes back through onActivityResult.
 * Submitting passes only the typed nickname; sex, birth date and avatar are not read back from the
 * views here.
 */
package com.aldanor.baby.ui.fragment.editbabyinfo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;
import com.aldanor.baby.ui.activity.baby.BabyActivity;
import com.aldanor.baby.ui.base.BaseFragment;
import com.aldanor.ssyjutil.util.CZKeyBoardUtils;

import de.greenrobot.event.EventBus;

public class EditBabyInfoFragment extends BaseFragment implements EditBabyInfoView {
    @Bind(R.id.sdv_baby_avatar) SimpleDraweeView mSdvBabyAvatar;
    @Bind(R.id.et_nick_name) EditText mEtNickName;
    @Bind(R.id.tv_sex) TextView mTvSex;
    @Bind(R.id.tv_born) TextView mTvBorn;
    @Bind(R.id.sv_box) ScrollView mSvBox;

    private EditBabyInfoPresenter mEditBabyInfoPresenter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated anew on every call, so each view recreation also creates a new
        // presenter.
        final View view = inflater.inflate(R.layout.view_edit_baby_info, container, false);
        ButterKnife.bind(this, view);
        initBarBackIconTitleRightText(view, getString(R.string.baby_info_edit_baby_info), getString(R.string.baby_info_success));
        mEditBabyInfoPresenter = new EditBabyInfoPresenterImpl(this, this);
        mSvBox.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
                // Scrolling, seen as a move event, hides the soft keyboard; returning false leaves
                // the event to the ScrollView, so it still scrolls.
                if (pMotionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    CZKeyBoardUtils.closeKeyboard(getActivity());
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public void onActivityResult(final int pRequestCode, final int pResultCode, final Intent pData) {
        super.onActivityResult(pRequestCode, pResultCode, pData);

        // Cancelled picks are ignored. Only the avatar request code is handled, and a null intent
        // means there is no image to set.
        if (pResultCode == Activity.RESULT_OK) {
            switch (pRequestCode) {
                // avatar picked
                case BabyActivity.RESULT_CHANGE_ACCOUNT_HEADER_LOAD_IMAGE:
                    if (null != pData) {
                        mEditBabyInfoPresenter.setBabyAvatar(pData.getData());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sticky registration also picks up an order posted before this screen started.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        // 退出界面关闭键盘
        CZKeyBoardUtils.closeKeyboard(getActivity());
        super.onStop();
    }

    public void onEventMainThread(final BindEditBabyInfoOrder pOrder) {
        mEditBabyInfoPresenter.bindData(pOrder);
        // Removing the order keeps a later onStart from binding the data again and overwriting the
        // user's edits.
        EventBus.getDefault().removeStickyEvent(pOrder);
    }

    /**
     * Sticky event that names the baby to edit by id.
     */
    public static class BindEditBabyInfoOrder {
        private long mBabyID;

        public BindEditBabyInfoOrder(final long pBabyID) {
            mBabyID = pBabyID;
        }

        public long getBabyID() {
            return mBabyID;
        }

        public void setBabyID(final long pBabyID) {
            mBabyID = pBabyID;
        }
    }

    @OnClick(R.id.iv_left)
    public void onClickBack() {
        mEditBabyInfoPresenter.onBack();
    }

    @OnClick(R.id.rl_avatar)
    public void onClickAvatar() {
        mEditBabyInfoPresenter.navigateToSelectAvatar();
    }

    @OnClick(R.id.rl_sex)
    public void onClickSex() {
        mEditBabyInfoPresenter.showSexChooseSelector();
    }

    @OnClick(R.id.rl_born)
    public void onClickBorn() {
        mEditBabyInfoPresenter.showBornChooseSelector();
    }

    @OnClick(R.id.tv_right)
    public void onClickSuccess() {
        // The nickname is read from the field as plain text at tap time and may be empty.
        mEditBabyInfoPresenter.submit(mEtNickName.getText().toString());
    }

    @Override
    public void setBabyAvatar(@NonNull Uri pAvatar) {
        mSdvBabyAvatar.setImageURI(pAvatar);
    }

    @Override
    public void setNickname(@NonNull String pNickname) {
        mEtNickName.setText(pNickname);
    }

    @Override
    public void setSex(@NonNull String pSex) {
        mTvSex.setText(pSex);
    }

    @Override
    public void setBorn(@NonNull String pBorn) {
        mTvBorn.setText(pBorn);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 对 Fragment 视图解绑
        ButterKnife.unbind(this);
    }
}
