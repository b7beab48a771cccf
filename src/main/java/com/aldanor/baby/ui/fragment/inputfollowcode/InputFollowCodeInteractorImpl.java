/*
 * Checks a follow code by building a get-profile request that holds the code and sending it
 * through SIBabyInviteGetProfile, which is tied to the owning fragment. When the reply's return
 * code is 0, it posts a sticky NavigateToFollowPageOrder with the returned baby data and the code.
 * Request errors are passed to BaseErrorAction.
 */
package com.aldanor.baby.ui.fragment.inputfollowcode;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.aldanor.baby.network.si.BaseErrorAction;
import com.aldanor.baby.network.si.babyinvite.getprofile.BabyInviteGetProfileRequestData;
import com.aldanor.baby.network.si.babyinvite.getprofile.BabyInviteGetProfileResponseData;
import com.aldanor.baby.network.si.babyinvite.getprofile.SIBabyInviteGetProfile;
import com.aldanor.baby.ui.base.BaseInteractorImpl;

import de.greenrobot.event.EventBus;

import rx.functions.Action1;

/**
 * @实现"输入关注码"的Interactor
 */
public class InputFollowCodeInteractorImpl extends BaseInteractorImpl implements InputFollowCodeInteractor {
    public InputFollowCodeInteractorImpl(@NonNull Context pContext) {
        super(pContext);
    }

    public InputFollowCodeInteractorImpl(@NonNull Fragment pFragment) {
        super(pFragment);
    }

    @Override
    public void verifyFollow(@NonNull final String pFollowCode, @NonNull final OnInputFollowCodeListener pOnInputFollowCodeListener) {
        BabyInviteGetProfileRequestData babyInviteGetProfileRequestData = new BabyInviteGetProfileRequestData();
        babyInviteGetProfileRequestData.setCode(pFollowCode);
        SIBabyInviteGetProfile siBabyInviteGetProfile = new SIBabyInviteGetProfile(mFragment, babyInviteGetProfileRequestData);
        siBabyInviteGetProfile.getProfileByCode()
                .subscribe(new Action1<BabyInviteGetProfileResponseData>() {
                    @Override
                    public void call(BabyInviteGetProfileResponseData pBabyInviteGetProfileResponseData) {
                        // A return code of 0 means the code was accepted; any other value posts
                        // nothing, so the screen stays as it is.
                        if (0 == pBabyInviteGetProfileResponseData.getRetCode()) {
                            // postSticky keeps this event, so a follow page that registers after
                            // this call still receives it; the code comes from the final
                            // parameter, so it matches the code sent.
                            EventBus.getDefault().postSticky(new InputFollowCodeFragment.NavigateToFollowPageOrder(pBabyInviteGetProfileResponseData.getData(), pFollowCode));
                        }
                    }
                }, new BaseErrorAction());
    }
}
