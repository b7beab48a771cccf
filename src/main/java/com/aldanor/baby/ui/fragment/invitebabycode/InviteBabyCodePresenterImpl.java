/*
 * Presents the baby invite screen by forwarding bind and reset requests to an interactor and
 * passing itself as that interactor's OnInviteDataChangeListener. The invite code and QR image the
 * interactor delivers come back through setInviteCode and setQrCode and go straight to the view.
 * The three invite actions are handed to the interactor unchanged.
 */
package com.aldanor.baby.ui.fragment.invitebabycode;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;

/**
 * Invite baby code presenter implementation
 *
 */
public class InviteBabyCodePresenterImpl extends BasePresenterImpl<InviteBabyCodeView>
        implements InviteBabyCodePresenter, OnInviteDataChangeListener {

    /**
     * Each constructor builds this from the same Context or Fragment it gives the base class, so
     * it is set before any other method can run.
     */
    private InviteBabyCodeInteractor mInviteBabyCodeInteractor;

    public InviteBabyCodePresenterImpl(@NonNull Context pContext, @NonNull InviteBabyCodeView pBaseView) {
        super(pContext, pBaseView);
        mInviteBabyCodeInteractor = new InviteBabyCodeInteractorImpl(pContext);
    }

    public InviteBabyCodePresenterImpl(@NonNull Fragment pFragment, @NonNull InviteBabyCodeView pBaseView) {
        super(pFragment, pBaseView);
        mInviteBabyCodeInteractor = new InviteBabyCodeInteractorImpl(pFragment);
    }

    @Override
    public void initView(@NonNull View view) {
        // invite data is set later through bindInviteData / resetInviteData

    }

    @Override
    public void bindInviteData(@NonNull String babyID) {
        // Passing this as the listener routes the interactor's results back into setInviteCode and
        // setQrCode below.
        mInviteBabyCodeInteractor.bindInviteData(babyID, this);
    }

    @Override
    public void resetInviteData() {
        mInviteBabyCodeInteractor.resetInviteData(this);
    }

    @Override
    public void setInviteCode(@NonNull String code) {
        // Listener callback that hands the code to the view unchanged.
        mBaseView.setInviteCode(code);
    }

    @Override
    public void setQrCode(@NonNull Uri parse) {
        mBaseView.setQrCode(parse);
    }

    @Override
    public void inviteQQ() {
        mInviteBabyCodeInteractor.inviteByQQ();
    }

    @Override
    public void inviteSMS() {
        mInviteBabyCodeInteractor.inviteBySMS();
    }

    @Override
    public void inviteWeChat() {
        mInviteBabyCodeInteractor.inviteByWeChat();
    }
}
