/*
 * Sends the relation/friendList call and exposes the reply as a typed observable. getRFList builds
 * a Retrofit service and passes the path, the inherited request map and mSig unchanged. If a
 * fragment was supplied, the request observable is bound to it with AppObservable. Func1NetSuccess
 * filters the replies, and Func1RelationFriendList casts each one that passes.
 */
package com.aldanor.baby.network.si.relation.friendlist;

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

public class SIRelationFriendList extends SIBase<RelationFriendListRequestData> {

    public SIRelationFriendList(@NonNull Context pContext, @NonNull RelationFriendListRequestData pRequestData) {
        super(pContext, pRequestData);
    }

    public SIRelationFriendList(@NonNull Fragment pFragment, @NonNull RelationFriendListRequestData pRequestData) {
        super(pFragment, pRequestData);
    }

    @Override
    @NonNull
    public String getPath() {
        return "relation/friendList";
    }

    public Observable<RelationFriendListResponseData> getRFList() {
        // Each call builds a new adapter and service proxy against the same fixed base URL.
        BaseSIRequest.RelationFriendListRequest relationFriendListRequest = RetrofitConnection.getInstance().getPBRestAdapterBuild("https://api.photo-service.example/v1").build().create(BaseSIRequest.RelationFriendListRequest.class);

        // A null mFragment means the Context constructor was used; only the other branch binds the
        // request to a fragment.
        if (mFragment == null) {
            return relationFriendListRequest.request(getPath(), mRequestMapData, mSig).filter(new Func1NetSuccess(mContext)).map(new Func1RelationFriendList());
        } else {
            return AppObservable.bindSupportFragment(mFragment, relationFriendListRequest.request(getPath(), mRequestMapData, mSig)).filter(new Func1NetSuccess(mContext)).map(new Func1RelationFriendList());
        }
    }

    /**
     * The downcast expects a RelationFriendListResponseData; any other reply type makes map throw
     * ClassCastException, which reaches subscribers as onError.
     */
    public class Func1RelationFriendList implements Func1<BaseResponseData, RelationFriendListResponseData> {

        @Override
        public RelationFriendListResponseData call(BaseResponseData pBaseResponseData) {
            return (RelationFriendListResponseData) pBaseResponseData;
        }
    }
}
