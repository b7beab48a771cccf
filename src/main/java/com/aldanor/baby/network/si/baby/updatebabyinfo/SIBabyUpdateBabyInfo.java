/*
 * Sends the baby-info update request and emits the typed reply. The constructors store a Context
 * or a Fragment in SIBase together with the request data. updateBabyInfo builds a Retrofit service
 * and posts the inherited mRequestMapData and mSig. It keeps replies that Func1NetSuccess accepts
 * and casts them with Func1BabyUpdateBabyInfo. Unlike the fragment branch, the context branch
 * switches to the main thread explicitly.
 */
package com.aldanor.baby.network.si.baby.updatebabyinfo;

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
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class SIBabyUpdateBabyInfo extends SIBase<BabyUpdateBabyInfoRequestData> {

    public SIBabyUpdateBabyInfo(@NonNull Context pContext,
                                @NonNull BabyUpdateBabyInfoRequestData pRequestData) {
        super(pContext, pRequestData);
    }

    public SIBabyUpdateBabyInfo(@NonNull Fragment pFragment,
                                @NonNull BabyUpdateBabyInfoRequestData pRequestData) {
        super(pFragment, pRequestData);
    }

    public Observable<BabyUpdateBabyInfoResponseData> updateBabyInfo() {
        // A new adapter and proxy are created per call and are not cached.
        BaseSIRequest.BabyUpdateBabyInfoRequest lRequest =
                RetrofitConnection.getInstance().getPBRestAdapterBuild("https://api.babyapp.example/v1").build()
                        .create(BaseSIRequest.BabyUpdateBabyInfoRequest.class);

        Observable<BabyUpdateBabyInfoResponseData> lResult;

        if (mFragment == null) {
            // observeOn moves filter, map and the subscriber onto the main thread; without it they
            // would run on whichever thread delivers the reply.
            lResult = lRequest.request("baby/updateBabyInfo", mRequestMapData, mSig)
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(new Func1NetSuccess(mContext))
                    .map(new Func1BabyUpdateBabyInfo());
        }
        else {
            // No explicit observeOn is needed here, since bindSupportFragment already delivers on
            // the main thread and drops events once the fragment detaches.
            lResult = AppObservable.bindSupportFragment(mFragment,
                    lRequest.request("baby/updateBabyInfo", mRequestMapData, mSig))
                    .filter(new Func1NetSuccess(mContext))
                    .map(new Func1BabyUpdateBabyInfo());
        }

        // Returned unsubscribed; the request depends on the caller subscribing.
        return lResult;
    }

    @NonNull
    @Override
    public String getPath() {
        // Must stay equal to the "baby/updateBabyInfo" literal used in updateBabyInfo.
        return "baby/updateBabyInfo";
    }

    public class Func1BabyUpdateBabyInfo implements Func1<BaseResponseData, BabyUpdateBabyInfoResponseData> {
        @Override
        public BabyUpdateBabyInfoResponseData call(BaseResponseData pBaseResponseData) {
            // Only replies passed by Func1NetSuccess arrive here; a body of the wrong type throws,
            // which the subscriber sees as onError.
            BabyUpdateBabyInfoResponseData lBabyUpdateBabyInfoResponseData = (BabyUpdateBabyInfoResponseData) pBaseResponseData;

            return lBabyUpdateBabyInfoResponseData;
        }
    }
}
