/*
 * Builds the picture search by tag. A Retrofit service is created for the fixed base URL, the
 * tag_list entry of the inherited request map is URL-encoded in place, and search/picByTag is sent
 * with that map and the inherited signature. Responses go through Func1NetSuccess as a filter, and
 * those it keeps are cast to SearchPicByTagResponseData by the inner Func1SearchPicByTag. A
 * fragment-bound chain is built when mFragment is set, and a plain chain otherwise.
 */
package com.aldanor.baby.network.si.search.picbytag;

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

public class SISearchPicByTag extends SIBase<SearchPicByTagRequestData> {

    public SISearchPicByTag(@NonNull Context pContext, @NonNull SearchPicByTagRequestData pRequestData) {
        super(pContext, pRequestData);
    }

    public SISearchPicByTag(@NonNull Fragment pFragment, @NonNull SearchPicByTagRequestData pRequestData) {
        super(pFragment, pRequestData);
    }

    public Observable<SearchPicByTagResponseData> searchPhotoByTag() {
        BaseSIRequest.SearchPicByTagRequest request =
                RetrofitConnection.getInstance().getPBRestAdapterBuild("https://api.app.example/v1").build().create(BaseSIRequest.SearchPicByTagRequest.class);

        Observable<SearchPicByTagResponseData> observable;
        try {
            // The encoded value replaces tag_list in the shared map, so "a b,c" becomes "a+b%2Cc".
            // Calling searchPhotoByTag again on the same object encodes the already encoded text a
            // second time. An absent tag_list makes encode throw NullPointerException, which the
            // catch below does not handle.
            mRequestMapData.put("tag_list", URLEncoder.encode(mRequestMapData.get("tag_list"),"utf-8"));
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            e.printStackTrace();
        }
        // This chain has no observeOn. Func1NetSuccess, the cast and the subscriber therefore run
        // on whichever thread the request emits on, unless the caller switches threads.
        if (mFragment == null) {
            observable = request.request("search/picByTag", mRequestMapData,mSig)
                    .filter(new Func1NetSuccess(mContext)).map(new Func1SearchPicByTag());
        } else {
            // bindSupportFragment delivers results on the Android main thread and ties their
            // delivery to the fragment's lifecycle.
            observable = AppObservable.bindSupportFragment(mFragment, request.request("search/picByTag", mRequestMapData, mSig))
                    .filter(new Func1NetSuccess(mContext))
                    .map(new Func1SearchPicByTag());
        }

        return observable;
    }

    @NonNull
    @Override
    public String getPath() {
        // This is the same path string passed to request above, so the two must stay in step.
        return "search/picByTag";
    }

    public class Func1SearchPicByTag implements Func1<BaseResponseData, SearchPicByTagResponseData> {

        @Override
        public SearchPicByTagResponseData call(BaseResponseData pBaseResponseData) {
            // The cast throws ClassCastException if the parsed response is not this subclass.
            // RxJava's map passes that to the subscriber as an error.
            return (SearchPicByTagResponseData) pBaseResponseData;
        }
    }
}
