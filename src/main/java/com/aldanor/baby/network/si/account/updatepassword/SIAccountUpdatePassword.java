/*
 * Sends a password update and returns the reply as an Observable of
 * AccountUpdatePasswordResponseData. The caller fills AccountUpdatePasswordRequestData and passes
 * it with a Context or a support Fragment. updatePassword() then builds a Retrofit service for the
 * fixed base URL and posts getPath() with the inherited mRequestMapData and mSig. It binds the
 * stream to the fragment or the activity, lets through only replies Func1NetSuccess accepts, and
 * casts them.
 */
package com.aldanor.baby.network.si.account.updatepassword;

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

/**
 * 更新用户密码
 */
public class SIAccountUpdatePassword extends SIBase<AccountUpdatePasswordRequestData> {


    public SIAccountUpdatePassword(@NonNull Context context, @NonNull AccountUpdatePasswordRequestData requestData) {
        super(context, requestData);
    }

    public SIAccountUpdatePassword(@NonNull Fragment fragment, @NonNull AccountUpdatePasswordRequestData requestData) {
        super(fragment, requestData);
    }

    @NonNull
    @Override
    public String getPath() {
        return "account/updatePassword";
    }

    public Observable<AccountUpdatePasswordResponseData> updatePassword() {
        // A fresh adapter and service are built on each call; nothing is cached in this class.
        BaseSIRequest.AccountUpdatePasswordRequest accountUpdatePasswordRequest = RetrofitConnection.getInstance().getPBRestAdapterBuild("https://api.babyserver.example/v1").build().create(BaseSIRequest.AccountUpdatePasswordRequest.class);
        // With no fragment, mContext must be an Activity or the cast throws ClassCastException.
        if (mFragment == null) {
            return AppObservable.bindActivity((Activity) mContext, accountUpdatePasswordRequest.request(getPath(), mRequestMapData,mSig)).filter(new Func1NetSuccess(mContext)).map(new Func1SIAccountUpdatePassword());
        } else {
            return AppObservable.bindSupportFragment(mFragment, accountUpdatePasswordRequest.request(getPath(), mRequestMapData,mSig)).filter(new Func1NetSuccess(mContext)).map(new Func1SIAccountUpdatePassword());
        }

    }

    public class Func1SIAccountUpdatePassword implements Func1<BaseResponseData, AccountUpdatePasswordResponseData> {

        @Override
        public AccountUpdatePasswordResponseData call(BaseResponseData pBaseResponseData) {
            // Relies on the request layer having produced this subtype; otherwise the cast throws.
            return (AccountUpdatePasswordResponseData) pBaseResponseData;
        }
    }


}
