/*
 * Sends the follow request for a baby invite and returns the reply as
 * BabyInviteFollowResponseData. SIBase stores the Context or Fragment passed to the constructor,
 * along with the request data. followBaby uses the inherited mRequestMapData and mSig against
 * "babyInvite/follow". Func1NetSuccess decides which replies survive, and Func1BabyInviteFollow
 * casts the survivors.
 */
package com.aldanor.baby.network.si.babyinvite.follow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.aldanor.baby.network.BaseResponseData;
import com.aldanor.baby.network.SIBase;
import com.aldanor.baby.network.si.BaseSIRequest;
import com.aldanor.baby.network.si.Func1NetSuccess;
import com.aldanor.ssyjutil.net.RetrofitConnection;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.functions.Func1;

public class SIBabyInviteFollow extends SIBase<BabyInviteFollowRequestData> {

    public SIBabyInviteFollow(@NonNull Context pContext,
                              @NonNull BabyInviteFollowRequestData pRequestData) {
        super(pContext, pRequestData);
    }

    public SIBabyInviteFollow(@NonNull Fragment pFragment,
                              @NonNull BabyInviteFollowRequestData pRequestData) {
        super(pFragment, pRequestData);
    }

    public Observable<BabyInviteFollowResponseData> followBaby() {
        // Each call builds its own adapter and proxy; none is kept between calls.
        BaseSIRequest.BabyInviteFollowRequest lRequest =
                RetrofitConnection.getInstance().getPBRestAdapterBuild("https://api.babyapp.example/v1").build()
                        .create(BaseSIRequest.BabyInviteFollowRequest.class);

        Observable<BabyInviteFollowResponseData> lResult;

        if (mFragment == null) {
            // Unbound branch: nothing here sets threads or lifecycle, so the caller must handle
            // both.
            lResult = lRequest.request("babyInvite/follow", mRequestMapData, mSig)
                    .filter(new Func1NetSuccess(mContext))
                    .map(new Func1BabyInviteFollow());

        } else {
            // Bound branch: AppObservable observes on the main thread and suppresses events after
            // the fragment detaches.
            lResult = AppObservable.bindSupportFragment(mFragment,
                    lRequest.request("babyInvite/follow", mRequestMapData, mSig))
                    .filter(new Func1NetSuccess(mContext))
                    .map(new Func1BabyInviteFollow());
        }

        // Nothing here subscribes; the caller must subscribe for the request to run.
        return lResult;

    }

    @NonNull
    @Override
    public String getPath() {
        // Must match the literal in followBaby, or the two will name different endpoints.
        return "babyInvite/follow";
    }

    public class Func1BabyInviteFollow implements
            Func1<BaseResponseData, BabyInviteFollowResponseData> {
        @Override
        public BabyInviteFollowResponseData call(BaseResponseData pBaseResponseData) {
            // Reached only for replies Func1NetSuccess accepted; a mismatched body type throws
            // here and surfaces as onError.
            BabyInviteFollowResponseData lBabyInviteFollowResponseData =
                    (BabyInviteFollowResponseData) pBaseResponseData;

            return lBabyInviteFollowResponseData;
        }
    }
}
