/*
 * Sends the relation/friendDetail call and turns the reply into a typed observable. getRFDetail
 * builds a Retrofit service and sends the path, the inherited request map and mSig unchanged. When
 * the instance was built with a fragment, the request is bound to it with AppObservable.
 * Func1NetSuccess filters the replies, and Func1RelationFriendDetail casts each one that passes.
 */
package com.aldanor.baby.network.si.relation.frienddetail;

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

public class SIRelationFriendDetail extends SIBase<RelationFriendDetailRequestData> {

    public SIRelationFriendDetail(@NonNull Context pContext, @NonNull RelationFriendDetailRequestData pRequestData) {
        super(pContext, pRequestData);
    }

    public SIRelationFriendDetail(@NonNull Fragment pFragment, @NonNull RelationFriendDetailRequestData pRequestData) {
        super(pFragment, pRequestData);
    }

    @Override
    @NonNull
    public String getPath() {
        return "relation/friendDetail";
    }

    public Observable<RelationFriendDetailResponseData> getRFDetail() {
        // A fresh adapter and service proxy are created on every call, always against the same
        // base URL.
        BaseSIRequest.RelationFriendDetailRequest relationFriendDetailRequest = RetrofitConnection.getInstance().getPBRestAdapterBuild("https://api.photo-service.example/v1").build().create(BaseSIRequest.RelationFriendDetailRequest.class);

        // mFragment stays null when the Context constructor was used, so that path does not tie
        // the request to any fragment.
        if (mFragment == null) {
            return relationFriendDetailRequest.request(getPath(), mRequestMapData, mSig).filter(new Func1NetSuccess(mContext)).map(new Func1RelationFriendDetail());
        } else {
            return AppObservable.bindSupportFragment(mFragment, relationFriendDetailRequest.request(getPath(), mRequestMapData, mSig)).filter(new Func1NetSuccess(mContext)).map(new Func1RelationFriendDetail());
        }
    }

    /**
     * The cast expects a RelationFriendDetailResponseData; any other reply type makes map throw
     * ClassCastException, which ends the stream with an error.
     */
    public class Func1RelationFriendDetail implements Func1<BaseResponseData, RelationFriendDetailResponseData> {

        @Override
        public RelationFriendDetailResponseData call(BaseResponseData pBaseResponseData) {
            return (RelationFriendDetailResponseData) pBaseResponseData;
        }
    }
}
