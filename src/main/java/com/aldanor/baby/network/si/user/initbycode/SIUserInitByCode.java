/*
 * Performs third-party login by sending request data to "user/initByCode" and returns the result
 * as an Observable. thirdPartyLogin builds a Retrofit request interface and sends PATH with the
 * parameter map and signature from SIBase. It binds delivery to the Fragment or the Activity,
 * drops responses that Func1NetSuccess rejects, and maps the rest through Func1UserInitByCode,
 * which rewrites the user's avatar with PathConvert.getImageRemoteUrl.
 */
package com.aldanor.baby.network.si.user.initbycode;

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

public class SIUserInitByCode extends SIBase<InitByCodeRequestData> {

    /**
     * thirdPartyLogin and getPath both use this constant, so the path that is sent and the path
     * that is reported always match.
     */
    public static final String PATH = "user/initByCode";

    /**
     * 配置Stategy Interface
     *
     * @param pFragment    与当前界面关联的 Fragment
     * @param pRequestData 本次请求相关的具体数据
     */
    public SIUserInitByCode(@NonNull Fragment pFragment, @NonNull InitByCodeRequestData pRequestData) {
        super(pFragment, pRequestData);
    }

    /**
     * 第三方登录
     */
    public Observable<InitByCodeResponseData> thirdPartyLogin() {

        BaseSIRequest.InitByCodeRequest initByCodeRequest = RetrofitConnection.getInstance().getPBRestAdapterBuild("https://api.service.example/v1")
                .build().create(BaseSIRequest.InitByCodeRequest.class);

        if (null == mFragment) {
            // Without a Fragment, mContext is cast to Activity, so this branch needs an Activity
            // context.
            return AppObservable.bindActivity((Activity)mContext, initByCodeRequest.request(PATH, mRequestMapData, mSig))
                    .filter(new Func1NetSuccess(mContext)).map(new Func1UserInitByCode());
        } else {
            // Filtering comes before mapping, so the avatar rewrite runs only on accepted
            // responses.
            return AppObservable.bindSupportFragment(mFragment, initByCodeRequest.request(PATH, mRequestMapData, mSig))
                    .filter(new Func1NetSuccess(mContext)).map(new Func1UserInitByCode());
        }
    }

    /**
     * 针对 HeadPicUrl 生成完整的 URL
     */
    public class Func1UserInitByCode implements Func1<BaseResponseData, InitByCodeResponseData> {

        @Override
        public InitByCodeResponseData call(BaseResponseData pBaseResponseData) {

            // No return code is checked here. The mapper relies on the Func1NetSuccess filter
            // upstream and dereferences getData() directly.
            InitByCodeResponseData tInitByCodeResponseData = (InitByCodeResponseData)pBaseResponseData;
            String tHeadPicUrl = tInitByCodeResponseData.getData().getAvatar();

            // The avatar is replaced in place on the data object, and the same response instance
            // is returned.
            tInitByCodeResponseData.getData().setAvatar(PathConvert.getImageRemoteUrl(tHeadPicUrl));

            return tInitByCodeResponseData;
        }
    }

    @NonNull
    @Override
    public String getPath() {
        return PATH;
    }
}
