/*
 * Builds the add-tag call. A Retrofit service is created for the fixed base URL, the tag_name
 * entry of the inherited request map is URL-encoded in place, and tag/add is sent with the
 * inherited signature. Responses that pass the Func1NetSuccess filter are cast to
 * TagAddResponseData by Func1TagAdd. Without a fragment the chain switches to the main thread
 * itself; with one, bindSupportFragment handles the thread and the lifecycle.
 */
package com.aldanor.baby.network.si.tag.add;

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
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class SITagAdd extends SIBase<TagAddRequestData> {

    public SITagAdd(@NonNull Context pContext, @NonNull TagAddRequestData pRequestData) {
        super(pContext, pRequestData);
    }

    public SITagAdd(@NonNull Fragment pFragment, @NonNull TagAddRequestData pRequestData) {
        super(pFragment, pRequestData);
    }

    public Observable<TagAddResponseData> addTag() {
        BaseSIRequest.TagAddRequest request =
                RetrofitConnection.getInstance().getPBRestAdapterBuild("https://api.app.example/v1").build().create(BaseSIRequest.TagAddRequest.class);

        Observable<TagAddResponseData> observable;
        try {
            // tag_name is overwritten with its encoded form, so "my tag" becomes "my+tag", and a
            // second addTag call would encode it twice. An absent tag_name makes encode throw
            // NullPointerException, which escapes this method.
            mRequestMapData.put("tag_name", URLEncoder.encode(mRequestMapData.get("tag_name"),"utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (mFragment == null) {
            // observeOn comes before the filter, so Func1NetSuccess, the cast and the subscriber
            // all run on the main thread.
            observable = request.request("tag/add", mRequestMapData,mSig).observeOn(AndroidSchedulers.mainThread())
                    .filter(new Func1NetSuccess(mContext)).map(new Func1TagAdd());
        } else {
            observable = AppObservable.bindSupportFragment(mFragment, request.request("tag/add", mRequestMapData, mSig))
                    .filter(new Func1NetSuccess(mContext))
                    .map(new Func1TagAdd());
        }

        return observable;
    }

    @NonNull
    @Override
    public String getPath() {
        // This must match the "tag/add" path sent in addTag.
        return "tag/add";
    }

    public class Func1TagAdd implements Func1<BaseResponseData, TagAddResponseData> {

        @Override
        public TagAddResponseData call(BaseResponseData pBaseResponseData) {
            // A response of any other subclass makes this cast throw ClassCastException, which
            // reaches the subscriber as an error through map.
            return (TagAddResponseData) pBaseResponseData;
        }
    }
}
