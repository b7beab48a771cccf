/*
 * Sends a logout request to "user/logout" and returns the response as an Observable without
 * changing it. logout builds a Retrofit request interface and sends the path with SIBase's
 * parameter map and signature. It keeps only responses that Func1NetSuccess accepts and casts them
 * to UserLogoutResponseData. With a Fragment, delivery is bound to its lifecycle. With only a
 * Context, results are just moved to the main thread.
 */
package com.aldanor.baby.network.si.user.logout;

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
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 用户登出
 */
public class SIUserLogout extends SIBase<UserLogoutRequestData> {

    /**
     * 配置Stategy Interface
     *
     * @param pContext 与当前界面关联的 Context
     * @param pRequestData 本次请求相关的具体数据
     */
    public SIUserLogout(@NonNull Context pContext, @NonNull UserLogoutRequestData pRequestData) {
        // This constructor lets logout run with a plain Context; logout then takes the branch that
        // has no lifecycle binding.
        super(pContext, pRequestData);
    }

    /**
     * 配置Stategy Interface
     *
     * @param pFragment 与当前界面关联的 Fragment
     * @param pRequestData 本次请求相关的具体数据
     */
    public SIUserLogout(@NonNull Fragment pFragment, @NonNull UserLogoutRequestData pRequestData) {
        super(pFragment, pRequestData);
    }

    /**
     * 登出
     */
    public Observable<UserLogoutResponseData> logout() {

        BaseSIRequest.UserLogoutRequest userLogoutRequest = RetrofitConnection.getInstance().getPBRestAdapterBuild("https://api.service.example/v1")
                .build().create(BaseSIRequest.UserLogoutRequest.class);

        if (null == mFragment) {
            // No Activity cast is made here, so any Context works. The subscriber keeps receiving
            // results until it unsubscribes.
            return userLogoutRequest.request(getPath(), mRequestMapData, mSig)
                    .observeOn(AndroidSchedulers.mainThread()).filter(new Func1NetSuccess(mContext)).map(new Func1UserLogout());
        } else {
            // bindSupportFragment ties delivery to the Fragment's lifecycle and to the main
            // thread.
            return AppObservable.bindSupportFragment(mFragment, userLogoutRequest.request(getPath(), mRequestMapData, mSig))
                    .filter(new Func1NetSuccess(mContext)).map(new Func1UserLogout());
        }
    }

    @NonNull
    @Override
    public String getPath() {
        return "user/logout";
    }

    /**
     * 无需对数据进行处理
     */
    public class Func1UserLogout implements Func1<BaseResponseData, UserLogoutResponseData> {

        @Override
        public UserLogoutResponseData call(BaseResponseData pBaseResponseData) {
            // This is a pure cast: a response of any other subclass throws ClassCastException.
            return (UserLogoutResponseData)pBaseResponseData;
        }
    }
}
