/*
 * Sends updated user information to "user/updateUserInfo" and returns the server response as an
 * Observable. updateUserInfo builds a Retrofit request interface and sends the path with the
 * parameter map and signature kept by SIBase. It drops responses that Func1NetSuccess rejects and
 * casts the rest to UserUpdateUserInfoResponseData. With a Fragment, the stream is bound to the
 * Fragment's lifecycle; with only a Context, it is just observed on the main thread.
 */
package com.aldanor.baby.network.si.user.updateuserinfo;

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
 * 用户更新
 */
public class SIUserUpdateUserInfo extends SIBase<UserUpdateUserInfoRequestData> {

    /**
     * 配置Stategy Interface
     *
     * @param pContext 与当前界面关联的 Context
     * @param pRequestData 本次请求相关的具体数据
     */
    public SIUserUpdateUserInfo(@NonNull Context pContext,@NonNull UserUpdateUserInfoRequestData pRequestData) {
        // This constructor serves callers that have no Fragment; updateUserInfo then takes the
        // branch without lifecycle binding.
        super(pContext, pRequestData);
    }

    /**
     * 配置Stategy Interface
     *
     * @param pFragment 与当前界面关联的 Fragment
     * @param pRequestData 本次请求相关的具体数据
     */
    public SIUserUpdateUserInfo(@NonNull Fragment pFragment, @NonNull UserUpdateUserInfoRequestData pRequestData) {
        super(pFragment, pRequestData);
    }

    /**
     * 更新用户信息
     */
    public Observable<UserUpdateUserInfoResponseData> updateUserInfo() {

        // A new adapter is built on each call, and nothing is sent until the returned Observable
        // is subscribed.
        BaseSIRequest.UserUpdateUserInfoRequest userUpdateUserInfoRequest = RetrofitConnection.getInstance().getPBRestAdapterBuild("https://api.service.example/v1")
                .build().create(BaseSIRequest.UserUpdateUserInfoRequest.class);

        if (null == mFragment) {
            // observeOn comes before filter and map, so Func1NetSuccess and the cast both run on
            // the main thread.
            return userUpdateUserInfoRequest.request(getPath(), mRequestMapData, mSig)
                    .observeOn(AndroidSchedulers.mainThread()).filter(new Func1NetSuccess(mContext)).map(new Func1UserUpdateUserInfo());
        } else {
            // The Fragment binding stops results from being delivered once the Fragment's
            // lifecycle ends.
            return AppObservable.bindSupportFragment(mFragment, userUpdateUserInfoRequest.request(getPath(), mRequestMapData, mSig))
                    .filter(new Func1NetSuccess(mContext)).map(new Func1UserUpdateUserInfo());
        }
    }

    @NonNull
    @Override
    public String getPath() {
        return "user/updateUserInfo";
    }

    /**
     * 无需对数据进行处理
     */
    public class Func1UserUpdateUserInfo implements Func1<BaseResponseData, UserUpdateUserInfoResponseData> {

        @Override
        public UserUpdateUserInfoResponseData call(BaseResponseData pBaseResponseData) {
            // The response passes through unchanged; only its static type is narrowed, and any
            // other subclass throws ClassCastException.
            return (UserUpdateUserInfoResponseData)pBaseResponseData;
        }
    }
}
