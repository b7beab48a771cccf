/*
 * Requests the suggested tags. A Retrofit service is created for the fixed base URL, and
 * Tag/suggest is sent with the inherited request map and signature, with no value encoded.
 * Responses kept by the Func1NetSuccess filter are cast to TagSuggestResponseData by
 * Func1TagSuggest, in a chain that is bound to the fragment when mFragment is set.
 */
package com.aldanor.baby.network.si.tag.suggest;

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
 * 这是获得推荐tag的接口
 */
public class SITagSuggest extends SIBase<TagSuggestRequestData> {

    public SITagSuggest(@NonNull Context pContext, @NonNull TagSuggestRequestData pRequestData) {
        super(pContext, pRequestData);
    }

    public SITagSuggest(@NonNull Fragment pFragment, @NonNull TagSuggestRequestData pRequestData) {
        super(pFragment, pRequestData);
    }

    public Observable<TagSuggestResponseData> getSuggestTagList() {
        BaseSIRequest.TagSuggestRequest request =
                RetrofitConnection.getInstance().getPBRestAdapterBuild("https://api.app.example/v1").build().create(BaseSIRequest.TagSuggestRequest.class);

        Observable<TagSuggestResponseData> observable;
        if (mFragment == null) {
            // This branch has no observeOn, so the filter, the cast and the subscriber run on the
            // thread the request emits on, unless the caller switches threads.
            observable = request.request("Tag/suggest", mRequestMapData,mSig)
                    .filter(new Func1NetSuccess(mContext)).map(new Func1TagSuggest());
        } else {
            // bindSupportFragment delivers results on the main thread and links their delivery to
            // the fragment's lifecycle.
            observable = AppObservable.bindSupportFragment(mFragment, request.request("Tag/suggest", mRequestMapData,mSig))
                    .filter(new Func1NetSuccess(mContext))
                    .map(new Func1TagSuggest());
        }
        return observable;
    }

    @NonNull
    @Override
    public String getPath() {
        // The path starts with a capital T, exactly as sent in getSuggestTagList, and the two
        // strings must stay identical.
        return "Tag/suggest";
    }

    public class Func1TagSuggest implements Func1<BaseResponseData, TagSuggestResponseData> {

        @Override
        public TagSuggestResponseData call(BaseResponseData pBaseResponseData) {
            // A response of another subclass makes this cast fail with ClassCastException, which
            // map sends to the subscriber as an error.
            return (TagSuggestResponseData) pBaseResponseData;
        }
    }
}
