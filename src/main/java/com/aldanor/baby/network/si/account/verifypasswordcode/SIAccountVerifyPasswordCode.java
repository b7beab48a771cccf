/*
 * Sends the account/verifyPasswordCode request and returns the typed reply as an Rx Observable. A
 * Retrofit service is created on each call and given the inherited request map and signature. The
 * stream is then bound to the fragment when one is set, or else to mContext as an Activity.
 * Func1NetSuccess filters the replies and Func1SIAccountVerifyPasswordCode casts each one that
 * passes.
 */
package com.aldanor.baby.network.si.account.verifypasswordcode;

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

public class SIAccountVerifyPasswordCode extends SIBase<AccountVerifyPasswordCodeRequestData>
{

    public SIAccountVerifyPasswordCode(@NonNull Context pContext, @NonNull AccountVerifyPasswordCodeRequestData pRequestData)
    {
        super(pContext, pRequestData);
    }

    public SIAccountVerifyPasswordCode(@NonNull Fragment pFragment, @NonNull AccountVerifyPasswordCodeRequestData pRequestData)
    {
        super(pFragment, pRequestData);
    }

    public Observable<AccountVerifyPasswordCodeResponseData> verifyPasswordCode()
    {
        BaseSIRequest.AccountVerifyPasswordCodeRequest accountVerifyPasswordCodeRequest = RetrofitConnection.getInstance().getPBRestAdapterBuild("https://api.album-service.example/v1").build().create(BaseSIRequest.AccountVerifyPasswordCodeRequest.class);
        // Only one branch runs, so only one request is built. Without a fragment, mContext is cast
        // to Activity before the request call is evaluated, so it must be an Activity or this
        // throws ClassCastException.
        return mFragment == null
                ? AppObservable.bindActivity((Activity) mContext, accountVerifyPasswordCodeRequest.request(getPath(), mRequestMapData, mSig)).filter(new Func1NetSuccess(mContext)).map(new Func1SIAccountVerifyPasswordCode())
                : AppObservable.bindSupportFragment(mFragment, accountVerifyPasswordCodeRequest.request(getPath(), mRequestMapData, mSig)).filter(new Func1NetSuccess(mContext)).map(new Func1SIAccountVerifyPasswordCode());
    }

    @NonNull
    @Override
    public String getPath()
    {
        return "account/verifyPasswordCode";
    }


    /**
     * The cast is unchecked, so it depends on the reply being parsed as
     * AccountVerifyPasswordCodeResponseData; any other BaseResponseData subtype throws
     * ClassCastException inside the stream.
     */
    public class Func1SIAccountVerifyPasswordCode implements Func1<BaseResponseData, AccountVerifyPasswordCodeResponseData>
    {
        @Override
        public AccountVerifyPasswordCodeResponseData call(BaseResponseData pBaseResponseData)
        {
            return (AccountVerifyPasswordCodeResponseData) pBaseResponseData;
        }
    }
}
