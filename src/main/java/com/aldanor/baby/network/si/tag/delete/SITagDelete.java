/*
 * Builds the delete-tag call. A Retrofit service is created for the fixed base URL, and tag/delete
 * is sent with the inherited request map and signature, without encoding any map value first.
 * Responses that pass the Func1NetSuccess filter are cast to TagDeleteResponseData by
 * Func1TagDelete.
 */
package com.aldanor.baby.network.si.tag.delete;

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

public class SITagDelete extends SIBase<TagDeleteRequestData> {

    public SITagDelete(@NonNull Context pContext, @NonNull TagDeleteRequestData pRequestData) {
        super(pContext, pRequestData);
    }

    public SITagDelete(@NonNull Fragment pFragment, @NonNull TagDeleteRequestData pRequestData) {
        super(pFragment, pRequestData);
    }

    public Observable<TagDeleteResponseData> deleteTag() {
        BaseSIRequest.TagDeleteRequest request =
                RetrofitConnection.getInstance().getPBRestAdapterBuild("https://api.app.example/v1").build().create(BaseSIRequest.TagDeleteRequest.class);

        Observable<TagDeleteResponseData> observable;
        // With no fragment, observeOn moves the filter, the cast and the subscriber to the main
        // thread. With one, bindSupportFragment does that and also ties delivery to the fragment's
        // lifecycle.
        if (mFragment == null) {
            observable = request.request("tag/delete", mRequestMapData,mSig).observeOn(AndroidSchedulers.mainThread())
                    .filter(new Func1NetSuccess(mContext)).map(new Func1TagDelete());
        } else {
            observable = AppObservable.bindSupportFragment(mFragment, request.request("tag/delete", mRequestMapData,mSig))
                    .filter(new Func1NetSuccess(mContext))
                    .map(new Func1TagDelete());
        }

        return observable;
    }

    @NonNull
    @Override
    public String getPath() {
        // This must stay identical to the "tag/delete" path sent in deleteTag.
        return "tag/delete";
    }

    public class Func1TagDelete implements Func1<BaseResponseData, TagDeleteResponseData> {

        @Override
        public TagDeleteResponseData call(BaseResponseData pBaseResponseData) {
            // This cast throws ClassCastException if the response is not this subclass, and map
            // hands that on as an error.
            return (TagDeleteResponseData) pBaseResponseData;
        }
    }
}
