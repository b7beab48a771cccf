/*
 * Links the baby info view to its interactor. Loading and edit navigation are handed to the
 * interactor, which reports loaded data back through setBabyInfo, and setBabyInfo passes each
 * value to the view. Invite navigation is done here: a sticky invite order is posted, then the
 * view switches pages.
 */
package com.aldanor.baby.ui.fragment.babyinfo;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;
import com.aldanor.baby.ui.fragment.invitebabycode.InviteBabyCodeFragment;

import de.greenrobot.event.EventBus;

public class BabyInfoPresenterImpl extends BasePresenterImpl<BabyInfoView> implements
        BabyInfoPresenter,
        OnBabyInfoInitDataListener {

    private BabyInfoInteractor mBabyInfoInteractor;


    public BabyInfoPresenterImpl(@NonNull Context pContext, @NonNull BabyInfoView pBaseView) {
        super(pContext, pBaseView);
        // Both constructors build the interactor from the same object given to the base presenter.
        mBabyInfoInteractor = new BabyInfoInteractorImpl(pContext);
    }

    public BabyInfoPresenterImpl(@NonNull Fragment pFragment, @NonNull BabyInfoView pBaseView) {
        super(pFragment, pBaseView);
        mBabyInfoInteractor = new BabyInfoInteractorImpl(pFragment);
    }

    @Override
    public void initView(@NonNull View view) {

    }

    @Override
    public void bindBabyInfo(BabyInfoFragment.BindBabyInfoOrder pOrder) {

        mBabyInfoInteractor.bindBabyInfo(pOrder, this);
    }

    @Override
    public void navigateToEditBabyInfoPage() {

        mBabyInfoInteractor.navigateToEditBabyInfoPage();
    }

    @Override
    public void navigateToInvitePage() {
        // Posted sticky, and before the page switch, so the invite page still receives the baby id
        // if it subscribes only after the switch.
        EventBus.getDefault().postSticky(
                new InviteBabyCodeFragment.BindInviteDataOrder(
                        mBabyInfoInteractor.getBabyID())
        );

        mBaseView.navigateToInvitePage();
    }

    @Override
    public void setBabyInfo(@NonNull Uri pUri, @NonNull String pNickName,
                            @NonNull String pSex, @NonNull String pBorn, @NonNull String pAge) {
        // Each value goes to its own view setter; none depends on another, so their order does not
        // matter.
        mBaseView.setBabyAvatar(pUri);
        mBaseView.setBabyAge(pAge);
        mBaseView.setBabyBorn(pBorn);
        mBaseView.setBabyNickName(pNickName);
        mBaseView.setBabySex(pSex);
    }
}
