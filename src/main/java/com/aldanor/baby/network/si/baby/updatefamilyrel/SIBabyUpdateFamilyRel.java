/*
 * Sends the family-relation update and yields the reply as BabyUpdateFamilyRelResponseData. SIBase
 * holds the Context or Fragment and the request data given to the constructor. getUpdateRel calls
 * "baby/updateFamilyRel" with the inherited mRequestMapData and mSig. Replies that Func1NetSuccess
 * rejects are filtered out, and Func1BabyUpdateFamilyRel casts the remaining ones.
 */
package com.aldanor.baby.network.si.baby.updatefamilyrel;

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

public class SIBabyUpdateFamilyRel extends SIBase<BabyUpdateFamilyRelRequestData> {

    public SIBabyUpdateFamilyRel(@NonNull Context pContext,
                                 @NonNull BabyUpdateFamilyRelRequestData pRequestData) {
        super(pContext, pRequestData);
    }

    public SIBabyUpdateFamilyRel(@NonNull Fragment pFragment,
                                 @NonNull BabyUpdateFamilyRelRequestData pRequestData) {
        super(pFragment, pRequestData);
    }

    public Observable<BabyUpdateFamilyRelResponseData> getUpdateRel() {
        // Builds the adapter and the service proxy again on every getUpdateRel call.
        BaseSIRequest.BabyUpdateFamilyRelRequest lRequest =
                RetrofitConnection.getInstance().getPBRestAdapterBuild("https://api.babyapp.example/v1").build()
                        .create(BaseSIRequest.BabyUpdateFamilyRelRequest.class);

        Observable<BabyUpdateFamilyRelResponseData> lResult;

        if (mFragment == null) {
            // Without a fragment there is no binding or observeOn; the subscriber's own schedulers
            // decide where filter and map run.
            lResult = lRequest.request("baby/updateFamilyRel", mRequestMapData, mSig)
                    .filter(new Func1NetSuccess(mContext))
                    .map(new Func1BabyUpdateFamilyRel());

        } else {
            // With a fragment, events are delivered on the main thread and stop once the fragment
            // is detached.
            lResult = AppObservable.bindSupportFragment(mFragment,
                    lRequest.request("baby/updateFamilyRel", mRequestMapData, mSig))
                    .filter(new Func1NetSuccess(mContext))
                    .map(new Func1BabyUpdateFamilyRel());
        }

        // The chain is returned unsubscribed; the caller's subscribe starts it.
        return lResult;

    }

    @NonNull
    @Override
    public String getPath() {
        // Duplicates the path literal in getUpdateRel; the two must stay equal.
        return "baby/updateFamilyRel";
    }

    public class Func1BabyUpdateFamilyRel implements
            Func1<BaseResponseData, BabyUpdateFamilyRelResponseData> {
        @Override
        public BabyUpdateFamilyRelResponseData call(BaseResponseData pBaseResponseData) {
            // A reply that passes the filter but is not this subtype makes the cast throw, and
            // RxJava routes that to onError.
            BabyUpdateFamilyRelResponseData lBabyUpdateFamilyRelResponseData =
                    (BabyUpdateFamilyRelResponseData) pBaseResponseData;

            return lBabyUpdateFamilyRelResponseData;
        }
    }
}
