/*
 * Retrieves baby information from baby/getBabyInfo as an RxJava Observable of
 * BabyGetBabyInfoResponseData. getBabyInfo creates a Retrofit BabyGetBabyInfoRequest service and
 * calls it with getPath plus the request map and signature kept by SIBase. It then filters through
 * Func1NetSuccess and casts with Func1BabyGetBabyInfo.
 */
package com.aldanor.baby.network.si.baby.getbabyinfo;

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

public class SIBabyGetBabyInfo extends SIBase<BabyGetBabyInfoRequestData> {

    public SIBabyGetBabyInfo(@NonNull Context pContext, @NonNull BabyGetBabyInfoRequestData pRequestData) {
        super(pContext, pRequestData);
    }

    public SIBabyGetBabyInfo(@NonNull Fragment pFragment, @NonNull BabyGetBabyInfoRequestData pRequestData) {
        super(pFragment, pRequestData);
    }

    public Observable<BabyGetBabyInfoResponseData> getBabyInfo() {
        BaseSIRequest.BabyGetBabyInfoRequest babyGetBabyInfoRequest
                = RetrofitConnection.getInstance().
                getPBRestAdapterBuild("https://api.example/v1").build().create(BaseSIRequest.BabyGetBabyInfoRequest.class);
        // The branch depends on mFragment: null gives the unbound stream, and non-null binds it to
        // the fragment's lifecycle via AppObservable.bindSupportFragment. Either way, a response
        // the filter rejects is discarded and nothing is emitted for it.
        return mFragment == null ? babyGetBabyInfoRequest.request(this.getPath(), mRequestMapData, mSig)
                .filter(new Func1NetSuccess(mContext))
                .map(new Func1BabyGetBabyInfo()) : AppObservable.
                bindSupportFragment(mFragment, babyGetBabyInfoRequest.request(this.getPath(), mRequestMapData, mSig))
                .filter(new Func1NetSuccess(mContext))
                .map(new Func1BabyGetBabyInfo());
    }

    @NonNull
    @Override
    public String getPath() {
        // Returned by getPath and passed as the first argument to request, so this string selects
        // the endpoint that is called.
        return "baby/getBabyInfo";
    }

    public class Func1BabyGetBabyInfo implements Func1<BaseResponseData, BabyGetBabyInfoResponseData> {
        @Override
        public BabyGetBabyInfoResponseData call(BaseResponseData pBaseResponseData) {
            return (BabyGetBabyInfoResponseData) pBaseResponseData;
        }
    }
}
