/*
 * Posts the album/timeLine request and returns the reply as an Rx Observable of
 * AlbumTimeLineResponseData. timeLine sends the inherited request map and signature through a
 * newly built Retrofit service. It binds the stream to the fragment when one is set, keeps the
 * replies that pass Func1NetSuccess and casts them with Func1AlbumTimeLine.
 */
package com.aldanor.baby.network.si.album.timeline;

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

public class SIAlbumTimeLine extends SIBase<AlbumTimeLineRequestData>
{

    public SIAlbumTimeLine(@NonNull Context pContext, @NonNull AlbumTimeLineRequestData pRequestData)
    {
        super(pContext, pRequestData);
    }

    public SIAlbumTimeLine(@NonNull Fragment pFragment, @NonNull AlbumTimeLineRequestData pRequestData)
    {
        super(pFragment, pRequestData);
    }

    public Observable<AlbumTimeLineResponseData> timeLine()
    {
        BaseSIRequest.AlbumTimeLineRequest albumTimeLineRequest = RetrofitConnection.getInstance().getPBRestAdapterBuild("https://api.album-service.example/v1").build().create(BaseSIRequest.AlbumTimeLineRequest.class);
        // The path literal matches getPath. Built for a fragment, the stream is bound to it (results
        // arrive on the main thread while it is attached), as in the other SI calls.
        Observable<AlbumTimeLineResponseData> response = albumTimeLineRequest.request("album/timeLine", mRequestMapData, mSig);
        // When no fragment is set the Observable is returned unbound, and mContext is only handed
        // to the filter.
        if (mFragment != null)
        {
            response = AppObservable.bindSupportFragment(mFragment, response);
        }
        return response.filter(new Func1NetSuccess(mContext)).map(new Func1AlbumTimeLine());
    }

    @NonNull
    @Override
    public String getPath()
    {
        return "album/timeLine";
    }

    /**
     * The cast is unchecked, but the filter runs first, so only replies it accepts are cast; one
     * parsed as another BaseResponseData subtype throws ClassCastException.
     */
    public class Func1AlbumTimeLine implements Func1<BaseResponseData, AlbumTimeLineResponseData>
    {
        @Override
        public AlbumTimeLineResponseData call(BaseResponseData pBaseResponseData)
        {
            return (AlbumTimeLineResponseData) pBaseResponseData;
        }
    }
}
