/*
 * Sends the babyInvite/resetInviteInfo request and exposes the reply as an RxJava Observable of
 * BabyInviteResetInviteInfoResponseData. The class holds no state of its own. resetCode sends the
 * path together with the mRequestMapData and mSig inherited from SIBase, and when a fragment was
 * given it ties the stream to that fragment. Replies pass through Func1NetSuccess before
 * Func1BabyInviteResetInviteInfo casts them to the reset type.
 */
package com.aldanor.baby.network.si.babyinvite.resetinviteinfo;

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

public class SIBabyInviteResetInviteInfo extends SIBase<BabyInviteResetInviteInfoRequestData> {

    public SIBabyInviteResetInviteInfo(@NonNull Context pContext, @NonNull BabyInviteResetInviteInfoRequestData pRequestData) {
        super(pContext, pRequestData);
    }

    public SIBabyInviteResetInviteInfo(@NonNull Fragment pFragment, @NonNull BabyInviteResetInviteInfoRequestData pRequestData) {
        super(pFragment, pRequestData);
    }

    @NonNull
    @Override
    public String getPath() {
        // Endpoint name sent as the path argument of the service call; it must match what the
        // server expects for the reset.
        return "babyInvite/resetInviteInfo";
    }

    /**
     * Only builds the pipeline; callers subscribe to the returned Observable to receive the cast
     * reply.
     */
    public Observable<BabyInviteResetInviteInfoResponseData> resetCode() {
        BaseSIRequest.BabyInviteResetInviteInfoRequest request = RetrofitConnection.getInstance()
                .getPBRestAdapterBuild("https://api.babyapp.example/v1").build()
                .create(BaseSIRequest.BabyInviteResetInviteInfoRequest.class);
        if (mFragment == null) {
            // Context-only branch: the request Observable is returned with just the success filter
            // and cast applied.
            Observable<BabyInviteResetInviteInfoResponseData> observable = request.request(getPath(), mRequestMapData, mSig);
            return observable
                    .filter(new Func1NetSuccess(mContext))
                    .map(new Func1BabyInviteResetInviteInfo());
        } else {
            // Fragment branch: the same request, bound to mFragment before filtering, so results
            // stop being delivered once that fragment is gone.
            Observable<BabyInviteResetInviteInfoResponseData> observable
                    = AppObservable.bindSupportFragment(mFragment,
                    request.request(getPath(), mRequestMapData, mSig));
            // Both branches share the filter-then-map order; mapping first would cast replies that
            // Func1NetSuccess has not yet screened.
            return observable
                    .filter(new Func1NetSuccess(mContext))
                    .map(new Func1BabyInviteResetInviteInfo());
        }
    }

    /**
     * Inner, non-static class, so each instance holds a reference to the enclosing
     * SIBabyInviteResetInviteInfo.
     */
    public class Func1BabyInviteResetInviteInfo implements Func1<BaseResponseData, BabyInviteResetInviteInfoResponseData> {
        @Override
        public BabyInviteResetInviteInfoResponseData call(BaseResponseData pBaseResponseData) {
            BabyInviteResetInviteInfoResponseData BabyInviteResetInviteInfoResponseData =
                    (BabyInviteResetInviteInfoResponseData) pBaseResponseData;
            return BabyInviteResetInviteInfoResponseData;
        }
    }
}
