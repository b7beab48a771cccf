/*
 * Calls the phone registration endpoint and hands back its result as an Observable of
 * AccountRegPhoneResponseData. The constructors pass a Context or a support Fragment to SIBase.
 * register() then builds a Retrofit service for the fixed base URL and sends the path with the
 * inherited mRequestMapData and mSig. It drops replies that Func1NetSuccess rejects and casts the
 * rest through Func1AccountRegPhone.
 */
package com.aldanor.baby.network.si.account.regphone;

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
 * 账号-手机-注册
 */
public class SIAccountRegPhone extends SIBase<AccountRegPhoneRequestData> {

    public SIAccountRegPhone(@NonNull Context pContext, @NonNull AccountRegPhoneRequestData pRequestData) {
        super(pContext, pRequestData);
    }

    public SIAccountRegPhone(@NonNull Fragment pFragment, @NonNull AccountRegPhoneRequestData pRequestData) {
        super(pFragment, pRequestData);
    }

    @NonNull
    @Override
    public String getPath() {
        return "account/regPhone";
    }

    /**
     * Without a fragment, the request stream is returned unbound, with no lifecycle tie. The path
     * literal used here is written separately from getPath(), so both must change together.
     */
    public Observable<AccountRegPhoneResponseData> register() {
        BaseSIRequest.AccountRegPhoneRequest accountRegPhoneRequest = RetrofitConnection.getInstance().getPBRestAdapterBuild("https://api.babyserver.example/v1").build().create(BaseSIRequest.AccountRegPhoneRequest.class);

        if (mFragment == null) {
            return accountRegPhoneRequest.request("account/regPhone", mRequestMapData, mSig).filter(new Func1NetSuccess(mContext)).map(new Func1AccountRegPhone());
        } else {
            return AppObservable.bindSupportFragment(mFragment, accountRegPhoneRequest.request("account/regPhone", mRequestMapData, mSig)).filter(new Func1NetSuccess(mContext)).map(new Func1AccountRegPhone());
        }
    }

    public class Func1AccountRegPhone implements Func1<BaseResponseData, AccountRegPhoneResponseData> {

        @Override
        public AccountRegPhoneResponseData call(BaseResponseData pBaseResponseData) {
            // Throws ClassCastException if the accepted reply is not an
            // AccountRegPhoneResponseData.
            return (AccountRegPhoneResponseData) pBaseResponseData;
        }
    }

}
