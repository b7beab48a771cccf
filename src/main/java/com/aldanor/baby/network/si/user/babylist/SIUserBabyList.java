/*
 * Requests the baby list from the "user/babylist" endpoint and returns it as an Observable.
 * getBabyList builds a Retrofit request interface on the base address and sends the path, the
 * parameter map and the signature kept by SIBase. It binds delivery to the Fragment or the
 * Activity, drops responses that Func1NetSuccess rejects, and maps the rest through
 * Func1UserBabyList, which rewrites every avatar with PathConvert.getImageRemoteUrl.
 */
package com.aldanor.baby.network.si.user.babylist;

import android.app.Activity;
import android.support.annotation.NonNull;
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

public class SIUserBabyList extends SIBase<UserBabyListRequestData>{

    /**
     * 配置Stategy Interface
     *
     * @param pFragment 与当前界面关联的 Fragment
     * @param pRequestData 本次请求相关的具体数据
     */
    public SIUserBabyList(@NonNull Fragment pFragment, @NonNull UserBabyListRequestData pRequestData) {
        super(pFragment, pRequestData);
    }

    /**
     * API路径
     */
    @NonNull
    @Override
    public String getPath() {
        return "user/babylist";
    }

    /**
     * 获取用户宝贝列表信息
     */
    public Observable<UserBabyListResponseData> getBabyList() {
        // A new adapter and proxy are built on every call, and nothing is sent until the returned
        // Observable is subscribed.
        BaseSIRequest.UserBabyListRequest userBabyListRequest = RetrofitConnection.getInstance()
                .getPBRestAdapterBuild("https://api.service.example/v1").build().create(BaseSIRequest.UserBabyListRequest.class);
        if (null == mFragment) {
            // Without a Fragment, mContext is cast to Activity, so this branch needs an Activity
            // context; bindActivity ties delivery to that Activity's lifecycle.
            return AppObservable.bindActivity((Activity) mContext, userBabyListRequest.request(getPath(), mRequestMapData, mSig))
                    .filter(new Func1NetSuccess(mContext)).map(new Func1UserBabyList());

        } else {
            // The filter runs before the map, so Func1UserBabyList only sees responses that
            // Func1NetSuccess accepted.
            return AppObservable.bindSupportFragment(mFragment, userBabyListRequest.request(getPath(), mRequestMapData, mSig))
                    .filter(new Func1NetSuccess(mContext)).map(new Func1UserBabyList());
        }
    }

    /**
     * 针对 HeadPicUrl 生成完整的 URL
     */
    public class Func1UserBabyList implements Func1<BaseResponseData, UserBabyListResponseData> {

        /**
         * 将每个宝贝的头像路径转换为完整的 URL
         *
         * @param pBaseResponseData p base response data
         * @return the converted value
         */
        @Override
        public UserBabyListResponseData call(BaseResponseData pBaseResponseData) {
            // The cast assumes the request produced a UserBabyListResponseData; any other subclass
            // throws ClassCastException.
            UserBabyListResponseData tData = (UserBabyListResponseData)pBaseResponseData;

            // A null list is returned unchanged, and an empty list skips the loop.
            if (null != tData.getData()) {
                for (int tCount = 0; tCount < tData.getData().size(); tCount++) {
                    String tHeadPicUrl = tData.getData().get(tCount).getAvatar();
                    // Each avatar is rewritten in place: with two babies, both avatar fields get
                    // the result of PathConvert.getImageRemoteUrl, and the same response instance
                    // is returned.
                    tData.getData().get(tCount).setAvatar(PathConvert.getImageRemoteUrl(tHeadPicUrl));
                }
            }

            return tData;
        }
    }
}
