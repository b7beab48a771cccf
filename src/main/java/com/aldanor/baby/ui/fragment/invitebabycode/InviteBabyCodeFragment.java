/*
 * Screen that shows a baby's invite QR image and text code, with a reset control and invites by
 * QQ, SMS or WeChat. While started, it learns which baby to show from a sticky BindInviteDataOrder
 * and passes that ID to the presenter. The presenter calls back setQrCode and setInviteCode to
 * fill the views. Taps go straight to presenter methods, except back, which goes to the activity.
 */
package com.aldanor.baby.ui.fragment.invitebabycode;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;
import com.aldanor.baby.ui.base.BaseFragment;

import de.greenrobot.event.EventBus;

/**
 * @实现"邀请宝宝亲友"的Fragment
 */
public class InviteBabyCodeFragment extends BaseFragment implements InviteBabyCodeView {
    private InviteBabyCodePresenter mInviteBabyCodePresenter;
    private View mRootView;

    @Bind(R.id.sdv_qr) SimpleDraweeView mSdvQR;
    @Bind(R.id.tv_invite_code) TextView mTvInviteCode;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout and presenter are created only on the first call; later calls reuse the cached
        // root and bind it again.
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.view_invite_baby_code, container, false);
            ButterKnife.bind(this, mRootView);
            initBarBackIconTitleRightText(mRootView, getString(R.string.invite_relative), getString(R.string.invite_reset));

            mInviteBabyCodePresenter = new InviteBabyCodePresenterImpl(this, this);
            mInviteBabyCodePresenter.initView(mRootView);
        } else {
            ButterKnife.bind(this, mRootView);
        }
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // registerSticky also delivers the latest BindInviteDataOrder already posted, so the data
        // loads even if the order was sent before this fragment started.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onStop() {
        // Orders posted while the fragment is stopped are not handled then; the sticky copy is
        // delivered again on the next start.
        EventBus.getDefault().unregister(this);

        super.onStop();
    }

    /**
     * EventBus finds this handler by its onEventMainThread name and runs it on the main thread.
     */
    public void onEventMainThread(BindInviteDataOrder pOrder) {
        // Every order, including the sticky one redelivered on each start, triggers a fresh fetch
        // of the invite data.
        mInviteBabyCodePresenter.bindInviteData(pOrder.getBabyID());
    }

    @OnClick(R.id.iv_left)
    public void onClickBack() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.tv_right)
    public void onClickReset() {
        mInviteBabyCodePresenter.resetInviteData();
    }

    @OnClick(R.id.rl_qq_invite)
    public void onClickQQInvite() {
        mInviteBabyCodePresenter.inviteQQ();
    }

    @OnClick(R.id.rl_phone_invite)
    public void onClickSMSInvite() {
        mInviteBabyCodePresenter.inviteSMS();
    }

    @OnClick(R.id.rl_wechat_invite)
    public void onClickWeChatInvite() {
        mInviteBabyCodePresenter.inviteWeChat();
    }

    @Override
    public void setQrCode(@NonNull Uri pQrcodeUrl) {
        // Called when the interactor has built the QR image Uri; the drawee view loads the image
        // from it.
        mSdvQR.setImageURI(pQrcodeUrl);
    }

    @Override
    public void setInviteCode(@NonNull String pInviteCode) {
        mTvInviteCode.setText(pInviteCode);
    }

    /**
     * Event payload naming the baby whose invite data this screen should show.
     */
    public static class BindInviteDataOrder {
        private String mBabyID;

        public BindInviteDataOrder(String pBabyID) {
            mBabyID = pBabyID;
        }

        public String getBabyID() {
            return mBabyID;
        }

        public void setBabyID(String pBabyID) {
            mBabyID = pBabyID;
        }
    }
}
