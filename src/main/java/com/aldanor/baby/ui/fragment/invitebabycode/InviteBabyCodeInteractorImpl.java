/*
 * Fetches, resets and shares a baby's invite code. bindInviteData records the baby ID and requests
 * its invite detail from the server. resetInviteData asks the user to confirm, then requests a new
 * code for that recorded ID. Both replies store the code in mInviteCode and push a QR image Uri
 * and the code to the listener. The invite methods look up the baby through LocalState's ID in the
 * local database and send a formatted message with mInviteCode by QQ, SMS or WeChat.
 */
package com.aldanor.baby.ui.fragment.invitebabycode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.aldanor.baby.R;
import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.db.greendao.BABY_INFORMATION;
import com.aldanor.baby.db.localdao.BabyInfoDao;
import com.aldanor.baby.network.si.BaseErrorAction;
import com.aldanor.baby.network.si.babyinvite.getdetail.BabyInviteGetDetailRequestData;
import com.aldanor.baby.network.si.babyinvite.getdetail.BabyInviteGetDetailResponseData;
import com.aldanor.baby.network.si.babyinvite.getdetail.SIBabyInviteGetDetail;
import com.aldanor.baby.network.si.babyinvite.resetinviteinfo.BabyInviteResetInviteInfoRequestData;
import com.aldanor.baby.network.si.babyinvite.resetinviteinfo.BabyInviteResetInviteInfoResponseData;
import com.aldanor.baby.network.si.babyinvite.resetinviteinfo.SIBabyInviteResetInviteInfo;
import com.aldanor.baby.share.QQFriendShare;
import com.aldanor.baby.share.WechatShare;
import com.aldanor.baby.thirdparty.ThirdTencentControl;
import com.aldanor.baby.ui.base.BaseInteractorImpl;
import com.aldanor.baby.util.DialogUtil;
import com.aldanor.baby.util.PathConvert;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import rx.functions.Action1;

/**
 * @实现"邀请宝宝亲友"的Interactor
 */
public class InviteBabyCodeInteractorImpl extends BaseInteractorImpl implements InviteBabyCodeInteractor, IUiListener {
    /**
     * Set by bindInviteData and read by the reset request.
     */
    private String mBabyID;
    /**
     * Written by both server replies and read by all three invite methods.
     */
    private String mInviteCode;

    public InviteBabyCodeInteractorImpl(@NonNull Context pContext) {
        super(pContext);
    }

    public InviteBabyCodeInteractorImpl(@NonNull Fragment pFragment) {
        super(pFragment);
    }

    @Override
    public void bindInviteData(@NonNull String pBabyID, @NonNull final OnInviteDataChangeListener pOnInviteDataChangeListener) {
        // Recorded before the request goes out, so a reset targets this baby even if the detail
        // reply has not arrived yet.
        mBabyID = pBabyID;

        BabyInviteGetDetailRequestData babyInviteGetDetailRequestData = new BabyInviteGetDetailRequestData();
        babyInviteGetDetailRequestData.setBaby_id(pBabyID);
        SIBabyInviteGetDetail siBabyInviteGetDetail = new SIBabyInviteGetDetail(mFragment, babyInviteGetDetailRequestData);
        siBabyInviteGetDetail.getInviteData()
                .subscribe(new Action1<BabyInviteGetDetailResponseData>() {
                    @Override
                    public void call(BabyInviteGetDetailResponseData pBabyInviteGetDetailResponseData) {
                        // The code is stored before the listener is called, so invite messages
                        // built after this reply embed it.
                        mInviteCode = pBabyInviteGetDetailResponseData.getData().getCode();
                        // The server returns a QR path; PathConvert turns it into a remote
                        // address, which is parsed into the Uri the view loads.
                        pOnInviteDataChangeListener.setQrCode(Uri.parse(PathConvert.getImageRemoteUrl(pBabyInviteGetDetailResponseData.getData().getQrcode_url())));
                        pOnInviteDataChangeListener.setInviteCode(mInviteCode);
                    }
                }, new BaseErrorAction());
    }

    /**
     * Nothing is sent unless the user confirms the dialog; cancel does nothing.
     */
    @Override
    public void resetInviteData(@NonNull final OnInviteDataChangeListener pOnInviteDataChangeListener) {
        // 弹出提示框
        DialogUtil.getInstance().showDialogWithTitleAndContent(mContext,
                mContext.getString(R.string.progress_warning_title),
                mContext.getString(R.string.invite_reset),
                mContext.getString(R.string.camera_cancel),
                mContext.getString(R.string.invite_reset_code_warn),
                new DialogUtil.DialogButtonCallback() {
                    @Override
                    public void ok() {
                        BabyInviteResetInviteInfoRequestData babyInviteResetInviteInfoRequestData = new BabyInviteResetInviteInfoRequestData();
                        // Uses the ID recorded by the last bindInviteData, not LocalState, so the
                        // reset applies to the baby shown on screen.
                        babyInviteResetInviteInfoRequestData.setBaby_id(mBabyID);

                        SIBabyInviteResetInviteInfo siBabyInviteResetInviteInfo = new SIBabyInviteResetInviteInfo(mFragment, babyInviteResetInviteInfoRequestData);
                        siBabyInviteResetInviteInfo.resetCode()
                                .subscribe(new Action1<BabyInviteResetInviteInfoResponseData>() {
                                    @Override
                                    public void call(BabyInviteResetInviteInfoResponseData pBabyInviteResetInviteInfoResponseData) {
                                        // Handled like the detail reply: the new code replaces the
                                        // old one, and the view receives the new QR image and
                                        // code.
                                        mInviteCode = pBabyInviteResetInviteInfoResponseData.getData().getCode();
                                        pOnInviteDataChangeListener.setQrCode(Uri.parse(PathConvert.getImageRemoteUrl(pBabyInviteResetInviteInfoResponseData.getData().getQrcode_url())));
                                        pOnInviteDataChangeListener.setInviteCode(mInviteCode);
                                    }
                                }, new BaseErrorAction());
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    @Override
    public void inviteByQQ() {
        // The baby ID from LocalState is parsed as a long, so it must be numeric text or
        // Long.parseLong throws NumberFormatException.
        BABY_INFORMATION babyInfo = BabyInfoDao.getBabyInfo(Long.parseLong(LocalState.getBabyId(mContext)));
        // If the database has no row for that ID, nothing is shared.
        if (null != babyInfo) {
            String nickname = babyInfo.getNickname();
            // The message format takes three arguments in this order: nickname, invite code, then
            // nickname again.
            String message = String.format(mContext.getString(R.string.view_invite_invite_via_message), nickname, mInviteCode, nickname);
            String title = String.format(mContext.getString(R.string.view_invite_who), babyInfo.getNickname());
            String url = "http://www.sample-host.example";
            // An empty avatar path gives an empty image address instead of being converted.
            String imageUrl = babyInfo.getAvatar().isEmpty() ? "" : PathConvert.getImageRemoteUrl(babyInfo.getAvatar());
            // Precondition: mContext must be an Activity, because it is cast here. This object
            // receives the share result through its IUiListener methods.
            QQFriendShare.shareLinkViaQQ(ThirdTencentControl.getInstance().getTencent(mContext),
                    (Activity)mContext,
                    title,
                    message,
                    url,
                    imageUrl,
                    this);
        }
    }

    @Override
    public void inviteBySMS() {
        // Same baby lookup as the QQ invite; nothing is sent if no row is found.
        BABY_INFORMATION babyInfo = BabyInfoDao.getBabyInfo(Long.parseLong(LocalState.getBabyId(mContext)));
        if (null != babyInfo) {
            String nickname = babyInfo.getNickname();
            String message = String.format(mContext.getString(R.string.view_invite_invite_via_message), nickname, mInviteCode, nickname);
            // ACTION_VIEW with the sms_body extra and the mms-sms type opens a messaging app with
            // the message prefilled and no recipient.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.putExtra("sms_body", message);
            intent.setType("vnd.android-dir/mms-sms");
            mContext.startActivity(intent);
        }
    }

    @Override
    public void inviteByWeChat() {
        // Same lookup and message as the QQ invite; WeChat gets the same title, link and image
        // values.
        BABY_INFORMATION babyInfo = BabyInfoDao.getBabyInfo(Long.parseLong(LocalState.getBabyId(mContext)));
        if (null != babyInfo) {
            String nickname = babyInfo.getNickname();
            String message = String.format(mContext.getString(R.string.view_invite_invite_via_message), nickname, mInviteCode, nickname);
            String title = String.format(mContext.getString(R.string.view_invite_who), babyInfo.getNickname());
            String url = "http://www.sample-host.example";
            String imageUrl = babyInfo.getAvatar().isEmpty() ? "" : PathConvert.getImageRemoteUrl(babyInfo.getAvatar());
            WechatShare wechatShare = new WechatShare(mContext);
            // A new WechatShare is built on each call from mContext.
            wechatShare.sendFriend(title, message, url, imageUrl);
        }
    }

    /**
     * QQ share results are accepted and ignored; completing, failing or cancelling changes no
     * state here.
     */
    @Override
    public void onComplete(Object o) {

    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }
}
