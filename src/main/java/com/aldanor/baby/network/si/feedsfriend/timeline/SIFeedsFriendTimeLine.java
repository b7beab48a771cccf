/*
 * Loads the FeedsFriend/timeline list and returns it as an RxJava Observable of
 * FeedsFriendTimeLineResponseData. The type, feed_id and limit request data go to SIBase at
 * construction. getRFList sends them as mRequestMapData with mSig, binding the call to mFragment
 * when one was supplied. Replies rejected by Func1NetSuccess are dropped, and the rest are cast to
 * the timeline response type.
 */
package com.aldanor.baby.network.si.feedsfriend.timeline;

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

public class SIFeedsFriendTimeLine extends SIBase<FeedsFriendTimeLineRequestData> {

    public SIFeedsFriendTimeLine(@NonNull Context pContext, @NonNull FeedsFriendTimeLineRequestData pRequestData) {
        super(pContext, pRequestData);
    }

    public SIFeedsFriendTimeLine(@NonNull Fragment pFragment, @NonNull FeedsFriendTimeLineRequestData pRequestData) {
        super(pFragment, pRequestData);
    }

    @NonNull
    @Override
    public String getPath() {
        // Sent exactly as written, with a capital F, as the path argument.
        return "FeedsFriend/timeline";
    }

    /**
     * The returned Observable emits at most one timeline response per reply that passes the
     * success filter.
     */
    public Observable<FeedsFriendTimeLineResponseData> getRFList() {
        BaseSIRequest.FeedsFriendTimeLineRequest request = RetrofitConnection.getInstance()
                .getPBRestAdapterBuild("https://api.babyapp.example/v1").build()
                .create(BaseSIRequest.FeedsFriendTimeLineRequest.class);
        // A null mFragment means the Context constructor was used, so no lifecycle binding is
        // applied.
        if (mFragment == null) {
            Observable<FeedsFriendTimeLineResponseData> observable = request.request(getPath(), mRequestMapData, mSig);
            return observable
                    .filter(new Func1NetSuccess(mContext))
                    .map(new Func1FeedsFriendTimeLine());
        } else {
            // bindSupportFragment makes delivery depend on the fragment still being added, with
            // results observed on the main thread.
            Observable<FeedsFriendTimeLineResponseData> observable
                    = AppObservable.bindSupportFragment(mFragment,
                    request.request(getPath(), mRequestMapData, mSig));
            return observable
                    .filter(new Func1NetSuccess(mContext))
                    .map(new Func1FeedsFriendTimeLine());
        }
    }

    /**
     * Non-static inner class, so each instance keeps a reference to the enclosing
     * SIFeedsFriendTimeLine.
     */
    public class Func1FeedsFriendTimeLine
            implements Func1<BaseResponseData, FeedsFriendTimeLineResponseData> {
        @Override
        public FeedsFriendTimeLineResponseData call(BaseResponseData pBaseResponseData) {
            // Narrowing cast from the base type; nothing in the timeline payload is read or
            // changed here.
            FeedsFriendTimeLineResponseData BabyInviteGetDetailResponseData =
                    (FeedsFriendTimeLineResponseData) pBaseResponseData;
            return BabyInviteGetDetailResponseData;
        }
    }
}
