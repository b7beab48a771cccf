/*
 * Publishes a topic. A Retrofit service is created for the fixed base URL, the pic_list and
 * remind_uid entries of the inherited request map are URL-encoded in place, and topic/Publish is
 * sent with the inherited signature. Responses that pass the Func1NetSuccess filter are cast to
 * TopicPublishResponseData by Func1TopicPublish. Without a fragment the chain moves to the main
 * thread itself; with one, bindSupportFragment does so.
 */
package com.aldanor.baby.network.si.topic.publish;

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

public class SITopicPublish extends SIBase<TopicPublishRequestData> {

    public SITopicPublish(@NonNull Context pContext, @NonNull TopicPublishRequestData pRequestData) {
        super(pContext, pRequestData);
    }

    public SITopicPublish(@NonNull Fragment pFragment, @NonNull TopicPublishRequestData pRequestData) {
        super(pFragment, pRequestData);
    }

    public Observable<TopicPublishResponseData> uploadTopic() {
        BaseSIRequest.TopicPublishRequest request =
                RetrofitConnection.getInstance().getPBRestAdapterBuild("https://api.app.example/v1").build().create(BaseSIRequest.TopicPublishRequest.class);

        Observable<TopicPublishResponseData> observable;
        try {
            // pic_list is replaced by its encoded form, so "1,2" becomes "1%2C2", and a second
            // uploadTopic call would encode it again. An absent pic_list throws
            // NullPointerException out of this method before remind_uid is touched.
            mRequestMapData.put("pic_list", URLEncoder.encode(mRequestMapData.get("pic_list"),"utf-8"));
            // remind_uid must also be present in the map, because encode throws
            // NullPointerException on a null value and the catch below does not handle it.
            mRequestMapData.put("remind_uid", URLEncoder.encode(mRequestMapData.get("remind_uid"),"utf-8"));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run.
            e.printStackTrace();
        }
        if (mFragment == null) {
            // observeOn comes before the filter and map, so those steps and the subscriber run on
            // the main thread.
            observable = request.request("topic/Publish", mRequestMapData,mSig).observeOn(AndroidSchedulers.mainThread())
                    .filter(new Func1NetSuccess(mContext)).map(new Func1TopicPublish());
        } else {
            observable = AppObservable.bindSupportFragment(mFragment, request.request("topic/Publish", mRequestMapData, mSig))
                    .filter(new Func1NetSuccess(mContext))
                    .map(new Func1TopicPublish());
        }

        return observable;
    }

    @NonNull
    @Override
    public String getPath() {
        // The path keeps the capital P used in uploadTopic, and both strings must match.
        return "topic/Publish";
    }

    public class Func1TopicPublish implements Func1<BaseResponseData, TopicPublishResponseData> {

        @Override
        public TopicPublishResponseData call(BaseResponseData pBaseResponseData) {
            // The cast throws ClassCastException if the response is not this subclass, and map
            // turns that into an error for the subscriber.
            return (TopicPublishResponseData) pBaseResponseData;
        }
    }
}
