/*
 * Fetches the baby relation list from a fixed API base and exposes the reply as a typed
 * Observable. Each constructor passes either a Context or a Fragment, plus the request data, to
 * SIBase. getRelList then uses the inherited mFragment, mContext, mRequestMapData and mSig to
 * issue the call. It keeps only replies that Func1NetSuccess accepts and hands each one to
 * Func1BabyRelationList to be cast.
 */
package com.aldanor.baby.network.si.baby.relationlist;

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

public class SIBabyRelationList extends SIBase<BabyRelationListRequestData> {

    public SIBabyRelationList(@NonNull Context pContext,
                              @NonNull BabyRelationListRequestData pRequestData) {
        super(pContext, pRequestData);
    }

    public SIBabyRelationList(@NonNull Fragment pFragment,
                              @NonNull BabyRelationListRequestData pRequestData) {
        super(pFragment, pRequestData);
    }

    public Observable<BabyRelationListResponseData> getRelList() {
        // A new adapter and service proxy are built on every call; this object keeps neither.
        BaseSIRequest.BabyRelationListRequest lRequest =
                RetrofitConnection.getInstance().getPBRestAdapterBuild("https://api.babyapp.example/v1").build()
                        .create(BaseSIRequest.BabyRelationListRequest.class);

        Observable<BabyRelationListResponseData> lResult;

        // With no fragment the chain is returned unbound, so the caller picks the threads and
        // manages unsubscription.
        if (mFragment == null) {
            lResult = lRequest.request("baby/relationList", mRequestMapData, mSig)
                    .filter(new Func1NetSuccess(mContext))
                    .map(new Func1BabyRelationList());
        }
        else {
            // bindSupportFragment observes on the main thread and stops forwarding once the
            // fragment detaches, so filter and map run there.
            lResult = AppObservable.bindSupportFragment(mFragment,
                    lRequest.request("baby/relationList", mRequestMapData, mSig))
                    .filter(new Func1NetSuccess(mContext))
                    .map(new Func1BabyRelationList());
        }

        // Nothing in this method subscribes; the caller must subscribe to the returned chain.
        return lResult;
    }

    @NonNull
    @Override
    public String getPath() {
        // Must equal the literal passed to request in getRelList; change both together.
        return "baby/relationList";
    }

    public class Func1BabyRelationList implements
            Func1<BaseResponseData, BabyRelationListResponseData> {
        @Override
        public BabyRelationListResponseData call(BaseResponseData pBaseResponseData) {
            // Runs only on replies Func1NetSuccess let through; a body of another type makes this
            // cast throw, and map turns that into onError.
            BabyRelationListResponseData lBabyRelationListResponseData =
                    (BabyRelationListResponseData) pBaseResponseData;

            return lBabyRelationListResponseData;
        }
    }
}
