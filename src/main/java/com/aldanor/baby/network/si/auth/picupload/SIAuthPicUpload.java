/*
 * Requests picture-upload credentials from the auth/picUpload path and returns them as an RxJava
 * Observable of AuthPicUploadResponseData. getOSSToken builds a Retrofit service and sends the
 * path with the request map and signature held by SIBase. It keeps only the responses that
 * Func1NetSuccess accepts and casts each one through Func1AuthPicUpload.
 */
package com.aldanor.baby.network.si.auth.picupload;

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

public class SIAuthPicUpload extends SIBase<AuthPicUploadRequestData> {

    public SIAuthPicUpload(@NonNull Context pContext, @NonNull AuthPicUploadRequestData pRequestData) {
        super(pContext, pRequestData);
    }

    public SIAuthPicUpload(@NonNull Fragment pFragment, @NonNull AuthPicUploadRequestData pRequestData) {
        super(pFragment, pRequestData);
    }

    public Observable<AuthPicUploadResponseData> getOSSToken() {
        BaseSIRequest.AuthPicUploadRequest authPicUploadRequest = RetrofitConnection.getInstance().
                getPBRestAdapterBuild("https://api.example/v1").build().create(BaseSIRequest.AuthPicUploadRequest.class);
        // Without a fragment the raw request stream is returned; with one,
        // AppObservable.bindSupportFragment ties delivery to that fragment's lifecycle. Both
        // branches apply the same filter and cast. A rejected response is dropped, so the stream
        // can finish without emitting an item.
        return mFragment == null ? authPicUploadRequest.request(this.getPath(), mRequestMapData, mSig)
                .filter(new Func1NetSuccess(mContext))
                .map(new Func1AuthPicUpload()) : AppObservable.
                bindSupportFragment(mFragment, authPicUploadRequest.request(this.getPath(), mRequestMapData, mSig))
                .filter(new Func1NetSuccess(mContext))
                .map(new Func1AuthPicUpload());
    }

    @NonNull
    @Override
    public String getPath() {
        return "auth/picUpload";
    }

    public class Func1AuthPicUpload implements Func1<BaseResponseData, AuthPicUploadResponseData> {

        @Override
        public AuthPicUploadResponseData call(BaseResponseData pBaseResponseData) {
            return (AuthPicUploadResponseData) pBaseResponseData;
        }
    }
}
