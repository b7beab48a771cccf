/*
 * Fetches the baby tag list and returns it as an Observable of BabyTagListResponseData. SIBase
 * keeps the Context or Fragment given to the constructor, together with the request data.
 * getBabyTagList sends the inherited mRequestMapData and mSig to the "baby/tagList" endpoint. It
 * drops replies that Func1NetSuccess rejects and casts the rest through Func1BabyTagList.
 */
package com.aldanor.baby.network.si.baby.taglist;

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

public class SIBabyTagList extends SIBase<BabyTagListRequestData> {

    public SIBabyTagList(@NonNull Context pContext,
                         @NonNull BabyTagListRequestData pRequestData) {
        super(pContext, pRequestData);
    }

    public SIBabyTagList(@NonNull Fragment pFragment,
                         @NonNull BabyTagListRequestData pRequestData) {
        super(pFragment, pRequestData);
    }

    public Observable<BabyTagListResponseData> getBabyTagList() {
        // The Retrofit adapter and the service proxy are rebuilt each time getBabyTagList is
        // called.
        BaseSIRequest.BabyTagListRequest lRequest =
                RetrofitConnection.getInstance().getPBRestAdapterBuild("https://api.babyapp.example/v1").build()
                        .create(BaseSIRequest.BabyTagListRequest.class);

        Observable<BabyTagListResponseData> lResult;

        // Context mode: no lifecycle binding or scheduler is applied, so threading and
        // unsubscribing are the subscriber's concern.
        if (mFragment == null) {
            lResult = lRequest.request("baby/tagList", mRequestMapData, mSig)
                    .filter(new Func1NetSuccess(mContext))
                    .map(new Func1BabyTagList());
        } else {
            // Fragment mode: delivery moves to the main thread and ceases when the fragment is
            // detached.
            lResult = AppObservable.bindSupportFragment(mFragment,
                    lRequest.request("baby/tagList", mRequestMapData, mSig))
                    .filter(new Func1NetSuccess(mContext))
                    .map(new Func1BabyTagList());
        }

        return lResult;
    }

    @NonNull
    @Override
    public String getPath() {
        // Kept identical to the path string used in getBabyTagList.
        return "baby/tagList";
    }

    public class Func1BabyTagList implements
            Func1<BaseResponseData, BabyTagListResponseData> {
        @Override
        public BabyTagListResponseData call(BaseResponseData pBaseResponseData) {
            // A ClassCastException here, if the body is another subtype, reaches the subscriber as
            // onError.
            BabyTagListResponseData lBabyTagListResponseData =
                    (BabyTagListResponseData) pBaseResponseData;
            return lBabyTagListResponseData;
        }
    }
}
