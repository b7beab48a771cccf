/*
 * Asks the server to send a password-reset SMS and exposes the reply as an Observable of
 * AccountSendPasswordSMSResponseData. sendResetPasswordCode() creates a Retrofit service for the
 * fixed base URL on every call and posts getPath() with the inherited mRequestMapData and mSig. It
 * binds the stream to the fragment if one was given, otherwise to the activity. It then keeps only
 * replies that Func1NetSuccess accepts and casts them with the inner mapper.
 */
package com.aldanor.baby.network.si.account.sendpasswordsms;

import android.app.Activity;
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

public class SIAccountSendPasswordSMS extends SIBase<AccountSendPasswordSMSRequestData> {

    public SIAccountSendPasswordSMS(@NonNull Context context, @NonNull AccountSendPasswordSMSRequestData requestData) {
        super(context, requestData);
    }

    public SIAccountSendPasswordSMS(@NonNull Fragment fragment, @NonNull AccountSendPasswordSMSRequestData requestData) {
        super(fragment, requestData);
    }

    @NonNull
    @Override
    public String getPath() {
        return "account/sendPasswordSMS";
    }

    public Observable<AccountSendPasswordSMSResponseData> sendResetPasswordCode() {
        BaseSIRequest.AccountSendPasswordSMSRequest accountSendPasswordSMSRequest = RetrofitConnection.getInstance().getPBRestAdapterBuild("https://api.babyserver.example/v1").build().create(BaseSIRequest.AccountSendPasswordSMSRequest.class);
        // Without a fragment, mContext is cast to Activity, so an instance built from a
        // non-Activity Context throws ClassCastException here.
        if (mFragment == null) {
            return AppObservable.bindActivity((Activity) mContext, accountSendPasswordSMSRequest.request(getPath(), mRequestMapData, mSig)).filter(new Func1NetSuccess(mContext)).map(new Func1SIAccountSendPasswordSMS());
        } else {
            return AppObservable.bindSupportFragment(mFragment, accountSendPasswordSMSRequest.request(getPath(), mRequestMapData, mSig)).filter(new Func1NetSuccess(mContext)).map(new Func1SIAccountSendPasswordSMS());
        }

    }

    public class Func1SIAccountSendPasswordSMS implements Func1<BaseResponseData, AccountSendPasswordSMSResponseData> {

        @Override
        public AccountSendPasswordSMSResponseData call(BaseResponseData baseResponseData) {
            // The cast assumes the request layer already produced this subtype; for any other
            // subtype it throws ClassCastException.
            return (AccountSendPasswordSMSResponseData) baseResponseData;
        }
    }


}
