/*
 * Sends the screen/getBabyPics call and exposes the reply as a typed observable. getScreenBabyPics
 * builds a Retrofit service and sends the path, the inherited request map and mSig unchanged. With
 * a fragment, the request is bound to it through AppObservable. Func1NetSuccess filters the
 * replies, and Func1ScreenGetBabyPics casts each one that passes.
 */
package com.aldanor.baby.network.si.screen.getbabypics;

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

public class SIScreenGetBabyPics extends SIBase<ScreenGetBabyPicsRequestData> {

    public SIScreenGetBabyPics(@NonNull Context pContext, @NonNull ScreenGetBabyPicsRequestData pRequestData) {
        super(pContext, pRequestData);
    }

    public SIScreenGetBabyPics(@NonNull Fragment pFragment, @NonNull ScreenGetBabyPicsRequestData pRequestData) {
        super(pFragment, pRequestData);
    }

    @Override
    @NonNull
    public String getPath() {
        return "screen/getBabyPics";
    }

    public Observable<ScreenGetBabyPicsResponseData> getScreenBabyPics() {
        // The adapter and service proxy are rebuilt on every call, always for the same base URL.
        BaseSIRequest.ScreenGetBabyPicsRequest screenGetBabyPicsRequest = RetrofitConnection.getInstance().getPBRestAdapterBuild("https://api.photo-service.example/v1").build().create(BaseSIRequest.ScreenGetBabyPicsRequest.class);
        // The Context constructor leaves mFragment null, so that branch does not bind the request
        // to any fragment.
        if (mFragment == null) {
            return screenGetBabyPicsRequest.request(getPath(), mRequestMapData, mSig).filter(new Func1NetSuccess(mContext)).map(new Func1ScreenGetBabyPics());
        } else {
            return AppObservable.bindSupportFragment(mFragment, screenGetBabyPicsRequest.request(getPath(), mRequestMapData, mSig)).filter(new Func1NetSuccess(mContext)).map(new Func1ScreenGetBabyPics());
        }

    }

    /**
     * The cast expects a ScreenGetBabyPicsResponseData; any other reply type makes map throw
     * ClassCastException, which ends the stream with an error.
     */
    public class Func1ScreenGetBabyPics implements Func1<BaseResponseData, ScreenGetBabyPicsResponseData> {

        @Override
        public ScreenGetBabyPicsResponseData call(BaseResponseData pBaseResponseData) {
            return (ScreenGetBabyPicsResponseData) pBaseResponseData;
        }
    }
}
