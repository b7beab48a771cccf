/*
 * Submits a phone verification request and returns the reply as an Observable of
 * VerifyPhoneResponseData. Only a Fragment constructor exists here. verifyPhone() builds a
 * Retrofit service for the fixed base URL and sends PATH with the inherited mRequestMapData and
 * mSig. It binds the stream to a fragment or activity lifecycle, drops replies Func1NetSuccess
 * rejects and casts the rest.
 */
package com.aldanor.baby.network.si.account.verifyPhone;

import android.app.Activity;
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

/**
 * 账号-手机-验证
 */
public class SIVerifyPhone extends SIBase<VerifyPhoneRequestData> {

    /**
     * Shared by getPath() and both branches of verifyPhone().
     */
    public static final String PATH = "account/verifyPhone";

    public SIVerifyPhone(@NonNull Fragment pFragment, @NonNull VerifyPhoneRequestData pRequestData) {
        super(pFragment, pRequestData);
    }

    @NonNull
    @Override
    public String getPath() {
        return PATH;
    }

    public Observable<VerifyPhoneResponseData> verifyPhone() {
        BaseSIRequest.VerifyPhoneRequest verifyPhoneRequest = RetrofitConnection.getInstance().getPBRestAdapterBuild("https://api.babyserver.example/v1").build().create(BaseSIRequest.VerifyPhoneRequest.class);
        // When mFragment is null, mContext is cast to Activity and must be one, or
        // ClassCastException is thrown.
        if (mFragment == null) {
            return AppObservable.bindActivity((Activity)mContext, verifyPhoneRequest.request(PATH, mRequestMapData, mSig)).filter(new Func1NetSuccess(mContext)).map(new Func1SIVerifyPhone());
        } else {
            return AppObservable.bindSupportFragment(mFragment, verifyPhoneRequest.request(PATH, mRequestMapData, mSig)).filter(new Func1NetSuccess(mContext)).map(new Func1SIVerifyPhone());
        }

    }

    public class Func1SIVerifyPhone implements Func1<BaseResponseData, VerifyPhoneResponseData> {

        @Override
        public VerifyPhoneResponseData call(BaseResponseData pBaseResponseData) {
            // The cast fails with ClassCastException for any other subtype.
            return (VerifyPhoneResponseData) pBaseResponseData;
        }
    }


}
