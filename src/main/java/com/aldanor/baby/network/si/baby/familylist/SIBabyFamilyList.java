/*
 * Fetches the relatives list from baby/familyList and emits it as BabyFamilyListResponseData
 * through an RxJava Observable. getRFList builds a fresh Retrofit service on every call and sends
 * getPath along with the SIBase request map and signature. It drops responses that Func1NetSuccess
 * rejects and casts the rest with Func1BabyFamilyList.
 */
package com.aldanor.baby.network.si.baby.familylist;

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

public class SIBabyFamilyList extends SIBase<BabyFamilyListRequestData> {

    public SIBabyFamilyList(@NonNull Context pContext, @NonNull BabyFamilyListRequestData pRequestData) {
        super(pContext, pRequestData);
    }

    public SIBabyFamilyList(@NonNull Fragment pFragment, @NonNull BabyFamilyListRequestData pRequestData) {
        super(pFragment, pRequestData);
    }

    public Observable<BabyFamilyListResponseData> getRFList() {
        BaseSIRequest.BabyFamilyListRequest babyFamilyListRequest
                = RetrofitConnection.getInstance().
                getPBRestAdapterBuild("https://api.example/v1").build().create(BaseSIRequest.BabyFamilyListRequest.class);
        // Both branches issue the same request. The fragment branch wraps it with
        // AppObservable.bindSupportFragment so emission follows that fragment's lifecycle, while
        // the context-only branch returns the plain stream.
        return mFragment == null ? babyFamilyListRequest.request(this.getPath(), mRequestMapData, mSig)
                .filter(new Func1NetSuccess(mContext))
                .map(new Func1BabyFamilyList()) : AppObservable.
                bindSupportFragment(mFragment, babyFamilyListRequest.request(this.getPath(), mRequestMapData, mSig))
                .filter(new Func1NetSuccess(mContext))
                .map(new Func1BabyFamilyList());
    }

    @NonNull
    @Override
    public String getPath() {
        return "baby/familyList";
    }

    public class Func1BabyFamilyList implements Func1<BaseResponseData, BabyFamilyListResponseData> {
        @Override
        public BabyFamilyListResponseData call(BaseResponseData pBaseResponseData) {
            // A reply of any other subclass makes this cast fail, and map routes the
            // ClassCastException to onError.
            return (BabyFamilyListResponseData) pBaseResponseData;
        }
    }
}
