/*
 * Wraps the babyInvite/getDetail call in an RxJava Observable that yields a
 * BabyInviteGetDetailResponseData. Either constructor hands its Context or Fragment and request
 * data to SIBase. getInviteData then uses the inherited mFragment, mRequestMapData, mSig and
 * mContext fields to issue the request. It keeps only responses that Func1NetSuccess accepts and
 * narrows each one to the detail type.
 */
package com.aldanor.baby.network.si.babyinvite.getdetail;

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

public class SIBabyInviteGetDetail extends SIBase<BabyInviteGetDetailRequestData> {

    public SIBabyInviteGetDetail(@NonNull Context pContext, @NonNull BabyInviteGetDetailRequestData pRequestData) {
        super(pContext, pRequestData);
    }

    public SIBabyInviteGetDetail(@NonNull Fragment pFragment, @NonNull BabyInviteGetDetailRequestData pRequestData) {
        super(pFragment, pRequestData);
    }

    @NonNull
    @Override
    public String getPath() {
        // Relative endpoint passed as the first argument of the Retrofit request, resolved against
        // the base URL used in getInviteData.
        return "babyInvite/getDetail";
    }

    public Observable<BabyInviteGetDetailResponseData> getInviteData() {
        BaseSIRequest.BabyInviteGetDetailRequest request = RetrofitConnection.getInstance()
                .getPBRestAdapterBuild("https://api.babyapp.example/v1").build()
                .create(BaseSIRequest.BabyInviteGetDetailRequest.class);
        // With no fragment the request Observable is returned unbound; with one, the same request
        // is wrapped so delivery follows that fragment.
        if (mFragment == null) {
            Observable<BabyInviteGetDetailResponseData> observable = request.request(getPath(), mRequestMapData, mSig);
            return observable
                    .filter(new Func1NetSuccess(mContext))
                    .map(new Func1BabyInviteGetDetail());
        } else {
            Observable<BabyInviteGetDetailResponseData> observable
                    = AppObservable.bindSupportFragment(mFragment,
                    request.request(getPath(), mRequestMapData, mSig));
            // filter drops every response for which Func1NetSuccess returns false, so the map
            // below sees only accepted responses.
            return observable
                    .filter(new Func1NetSuccess(mContext))
                    .map(new Func1BabyInviteGetDetail());
        }
    }

    public class Func1BabyInviteGetDetail implements Func1<BaseResponseData, BabyInviteGetDetailResponseData> {
        @Override
        public BabyInviteGetDetailResponseData call(BaseResponseData pBaseResponseData) {
            // A response of any other subclass throws ClassCastException here, which RxJava's map
            // passes on to onError.
            BabyInviteGetDetailResponseData BabyInviteGetDetailResponseData =
                    (BabyInviteGetDetailResponseData) pBaseResponseData;
            return BabyInviteGetDetailResponseData;
        }
    }
}
