/*
 * Sends the picture/setTags call and turns the reply into a typed observable. changePhotoTag
 * builds a Retrofit service, URL-encodes the "pic_info" entry of the inherited request map in
 * place, and sends the path, that map and mSig. When the instance was built with a fragment, the
 * request observable is bound to it with AppObservable. Func1NetSuccess then filters the replies,
 * and Func1PictureSetTags casts each one that passes.
 */
package com.aldanor.baby.network.si.picture.settags;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.aldanor.baby.network.BaseResponseData;
import com.aldanor.baby.network.SIBase;
import com.aldanor.baby.network.si.BaseSIRequest;
import com.aldanor.baby.network.si.Func1NetSuccess;
import com.aldanor.ssyjutil.net.RetrofitConnection;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.functions.Func1;

public class SIPictureSetTags extends SIBase<PictureSetTagsRequestData> {

    public SIPictureSetTags(@NonNull Context pContext, @NonNull PictureSetTagsRequestData pRequestData) {
        super(pContext, pRequestData);
    }

    public SIPictureSetTags(@NonNull Fragment pFragment, @NonNull PictureSetTagsRequestData pRequestData) {
        super(pFragment, pRequestData);
    }

    @Override
    @NonNull
    public String getPath() {
        return "picture/setTags";
    }

    public Observable<PictureSetTagsResponseData> changePhotoTag() {
        // A new adapter and service proxy are built on every call, always against the same base
        // URL.
        BaseSIRequest.PictureSetTagsRequest pictureSetTagsRequest = RetrofitConnection.getInstance().getPBRestAdapterBuild("https://api.photo-service.example/v1").build().create(BaseSIRequest.PictureSetTagsRequest.class);

        try {
            // The map entry is overwritten, so a second call on the same instance encodes it
            // again: "a b" becomes "a+b", then "a%2Bb". If there is no "pic_info" entry, encode
            // gets null and throws NullPointerException.
            mRequestMapData.put("pic_info", URLEncoder.encode(mRequestMapData.get("pic_info"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support utf-8, so this branch is not expected to run; if it
            // did, the entry would be sent unencoded.
            e.printStackTrace();
        }

        // mFragment is null when the Context constructor was used; only the fragment branch binds
        // the request to a lifecycle.
        if (mFragment == null) {
            return pictureSetTagsRequest.request(getPath(), mRequestMapData, mSig).filter(new Func1NetSuccess(mContext)).map(new Func1PictureSetTags());
        } else {
            return AppObservable.bindSupportFragment(mFragment, pictureSetTagsRequest.request(getPath(), mRequestMapData, mSig)).filter(new Func1NetSuccess(mContext)).map(new Func1PictureSetTags());
        }
    }

    /**
     * The cast assumes the reply object really is a PictureSetTagsResponseData; otherwise map
     * throws ClassCastException and the observable ends with that error.
     */
    public class Func1PictureSetTags implements Func1<BaseResponseData, PictureSetTagsResponseData> {

        @Override
        public PictureSetTagsResponseData call(BaseResponseData pBaseResponseData) {
            return (PictureSetTagsResponseData) pBaseResponseData;
        }
    }
}
