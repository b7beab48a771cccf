/*
 * Sends a baby/add request and exposes the result as an RxJava Observable of BabyAddResponseData.
 * addBaby creates a Retrofit service for BabyAddRequest and passes getPath with the request map
 * and signature prepared by SIBase. It then filters with Func1NetSuccess and narrows the type with
 * Func1BabyAdd.
 */
package com.aldanor.baby.network.si.baby.add;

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

public class SIBabyAdd extends SIBase<BabyAddRequestData> {
    public SIBabyAdd(@NonNull Context pContext, @NonNull BabyAddRequestData pRequestData) {
        super(pContext, pRequestData);
    }

    public SIBabyAdd(@NonNull Fragment pFragment, @NonNull BabyAddRequestData pRequestData) {
        super(pFragment, pRequestData);
    }

    public Observable<BabyAddResponseData> addBaby() {
        BaseSIRequest.BabyAddRequest requestObj = RetrofitConnection.getInstance().
                getPBRestAdapterBuild("https://api.example/v1").build().create(BaseSIRequest.BabyAddRequest.class);
        // When mFragment is null the stream is returned unbound; otherwise AppObservable binds it
        // to the support fragment. Only responses that pass the filter are emitted.
        return mFragment == null ? requestObj.request(this.getPath(), mRequestMapData, mSig)
                .filter(new Func1NetSuccess(mContext))
                .map(new Func1BabyAdd()) : AppObservable.
                bindSupportFragment(mFragment, requestObj.request(this.getPath(), mRequestMapData, mSig))
                .filter(new Func1NetSuccess(mContext))
                .map(new Func1BabyAdd());
    }

    @NonNull
    @Override
    public String getPath() {
        return "baby/add";
    }

    public class Func1BabyAdd implements Func1<BaseResponseData, BabyAddResponseData> {
        @Override
        public BabyAddResponseData call(BaseResponseData pBaseResponseData) {
            // Throws ClassCastException, which map delivers as onError, if the emitted object is
            // not a BabyAddResponseData.
            return (BabyAddResponseData) pBaseResponseData;
        }
    }
}
