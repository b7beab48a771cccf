/*
 * Logs in by phone through "user/loginByPhone" and returns the result as an Observable. login
 * builds a Retrofit request interface and sends PATH with SIBase's parameter map and signature. It
 * binds delivery to the Fragment or the Activity and keeps only responses that Func1NetSuccess
 * accepts. Those go through Func1UserLoginByPhone, which rewrites the avatar with
 * PathConvert.getImageRemoteUrl when the return code is 0.
 */
package com.aldanor.baby.network.si.user.loginbyphone;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.aldanor.baby.network.BaseResponseData;
import com.aldanor.baby.network.SIBase;
import com.aldanor.baby.network.si.BaseSIRequest;
import com.aldanor.baby.network.si.Func1NetSuccess;
import com.aldanor.baby.util.PathConvert;
import com.aldanor.ssyjutil.net.RetrofitConnection;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.functions.Func1;

public class SIUserLoginByPhone extends SIBase<LoginRequestData> {

    /**
     * login and getPath both use this constant, so the request and the reported path stay
     * identical.
     */
    public static final String PATH = "user/loginByPhone";

    /**
     * 配置Stategy Interface
     *
     * @param pFragment 与当前界面关联的 Fragment
     * @param pRequestData 本次请求相关的具体数据
     */
    public SIUserLoginByPhone(@NonNull Fragment pFragment, @NonNull LoginRequestData pRequestData) {
        super(pFragment, pRequestData);
    }

    /**
     * 登录
     */
    public Observable<LoginByPhoneResponseData> login() {

        BaseSIRequest.LoginRequest loginRequest = RetrofitConnection.getInstance().getPBRestAdapterBuild("https://api.service.example/v1")
                .build().create(BaseSIRequest.LoginRequest.class);

        if (null == mFragment) {
            // This branch casts mContext to Activity, so it needs an Activity context when no
            // Fragment was given.
            return AppObservable.bindActivity((Activity)mContext, loginRequest.request(PATH, mRequestMapData, mSig))
                    .filter(new Func1NetSuccess(mContext)).map(new Func1UserLoginByPhone());
        } else {
            return AppObservable.bindSupportFragment(mFragment, loginRequest.request(PATH, mRequestMapData, mSig))
                    .filter(new Func1NetSuccess(mContext)).map(new Func1UserLoginByPhone());
        }
    }

    /**
     * 针对 HeadPicUrl 生成完整的 URL
     */
    public static class Func1UserLoginByPhone implements Func1<BaseResponseData, LoginByPhoneResponseData> {

        /**
         * As a static nested class, this mapper can be created without an SIUserLoginByPhone
         * instance, unlike the inner mappers of the other requests.
         */
        @Override
        @Nullable
        public LoginByPhoneResponseData call(BaseResponseData pBaseResponseData) {

            LoginByPhoneResponseData tLoginByPhoneResponseData = (LoginByPhoneResponseData)pBaseResponseData;
            // Only a return code of 0 triggers the avatar rewrite. With any other code, for
            // example 1, the response comes back unchanged. getRetCode() must be non-null here, or
            // longValue() throws.
            if (0L == pBaseResponseData.getRetCode().longValue()) {
                String tHeadPicUrl = tLoginByPhoneResponseData.getData().getAvatar();

                // The data object is changed in place, so the same response instance is returned
                // on both paths.
                tLoginByPhoneResponseData.getData().setAvatar(PathConvert.getImageRemoteUrl(tHeadPicUrl));
            }

            return tLoginByPhoneResponseData;
        }
    }

    @NonNull
    @Override
    public String getPath() {
        return PATH;
    }
}
