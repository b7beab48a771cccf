/*
 * Requests a registration verification SMS and returns the reply as an Observable of
 * SendRegSMSResponseData. sendRegSMS() builds a Retrofit service for the fixed base URL and sends
 * PATH with the inherited mRequestMapData and mSig. It ties the stream to the fragment or, lacking
 * one, to the activity. It then filters by Func1NetSuccess and casts each surviving reply.
 */
package com.aldanor.baby.network.si.account.sendregsms;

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
 * 账号-手机-发送注册短信验证码
 */
public class SISendRegSMS extends SIBase<SendRegSMSRequestData> {

    /**
     * Public so other code can refer to this endpoint; getPath() and both branches of sendRegSMS()
     * read it.
     */
    public static final String PATH = "account/sendRegSMS";

    public SISendRegSMS(@NonNull Context context, @NonNull SendRegSMSRequestData requestData) {
        super(context, requestData);
    }

    public SISendRegSMS(@NonNull Fragment fragment, @NonNull SendRegSMSRequestData requestData) {
        super(fragment, requestData);
    }

    @NonNull
    @Override
    public String getPath() {
        return PATH;
    }

    public Observable<SendRegSMSResponseData> sendRegSMS() {
        BaseSIRequest.SendRegSMSRequest sendRegSMSRequest = RetrofitConnection.getInstance().getPBRestAdapterBuild("https://api.babyserver.example/v1").build().create(BaseSIRequest.SendRegSMSRequest.class);
        // This branch casts mContext to Activity, so the Context constructor needs an Activity to
        // avoid ClassCastException.
        if (mFragment == null) {
            return AppObservable.bindActivity((Activity)mContext, sendRegSMSRequest.request(PATH, mRequestMapData, mSig)).filter(new Func1NetSuccess(mContext)).map(new Func1SISendRegSMS());
        } else {
            return AppObservable.bindSupportFragment(mFragment, sendRegSMSRequest.request(PATH, mRequestMapData, mSig)).filter(new Func1NetSuccess(mContext)).map(new Func1SISendRegSMS());
        }

    }

    /**
     * Maps each reply that passed the filter to the endpoint's response type by a plain cast.
     */
    public class Func1SISendRegSMS implements Func1<BaseResponseData, SendRegSMSResponseData> {

        @Override
        public SendRegSMSResponseData call(BaseResponseData managerInfoResponseData) {
            return (SendRegSMSResponseData) managerInfoResponseData;
        }
    }


}
