/*
 * Issues the babyInvite/getProfile request as an RxJava Observable of
 * BabyInviteGetProfileResponseData, whose data field holds a BabyInfoBean. The caller picks a
 * Context or a Fragment when constructing it. getProfileByCode reads the fields kept by SIBase and
 * binds the stream to the fragment when there is one. It then filters out responses
 * Func1NetSuccess rejects and narrows the rest to the profile type.
 */
package com.aldanor.baby.network.si.babyinvite.getprofile;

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

public class SIBabyInviteGetProfile extends SIBase<BabyInviteGetProfileRequestData> {

    public SIBabyInviteGetProfile(@NonNull Context pContext, @NonNull BabyInviteGetProfileRequestData pRequestData) {
        super(pContext, pRequestData);
    }

    public SIBabyInviteGetProfile(@NonNull Fragment pFragment, @NonNull BabyInviteGetProfileRequestData pRequestData) {
        super(pFragment, pRequestData);
    }

    @NonNull
    @Override
    public String getPath() {
        return "babyInvite/getProfile";
    }

    public Observable<BabyInviteGetProfileResponseData> getProfileByCode() {
        // The service proxy is created on every call, from an adapter built for the fixed base
        // URL.
        BaseSIRequest.BabyInviteGetProfileRequest request = RetrofitConnection.getInstance()
                .getPBRestAdapterBuild("https://api.babyapp.example/v1").build()
                .create(BaseSIRequest.BabyInviteGetProfileRequest.class);
        // mFragment is null when the Context constructor was used; only the fragment branch goes
        // through AppObservable.bindSupportFragment.
        if (mFragment == null) {
            Observable<BabyInviteGetProfileResponseData> observable = request.request(getPath(), mRequestMapData, mSig);
            return observable
                    .filter(new Func1NetSuccess(mContext))
                    .map(new Func1BabyInviteGetProfile());
        } else {
            // Binding to the support fragment makes results arrive on the main thread and only
            // while that fragment is added.
            Observable<BabyInviteGetProfileResponseData> observable
                    = AppObservable.bindSupportFragment(mFragment,
                    request.request(getPath(), mRequestMapData, mSig));
            return observable
                    .filter(new Func1NetSuccess(mContext))
                    .map(new Func1BabyInviteGetProfile());
        }
    }

    public class Func1BabyInviteGetProfile
            implements Func1<BaseResponseData, BabyInviteGetProfileResponseData> {
        @Override
        public BabyInviteGetProfileResponseData call(BaseResponseData pBaseResponseData) {
            // Cast only; the payload is already the profile type, so no field is copied or
            // checked.
            BabyInviteGetProfileResponseData BabyInviteGetProfileResponseData =
                    (BabyInviteGetProfileResponseData) pBaseResponseData;
            return BabyInviteGetProfileResponseData;
        }
    }
}
