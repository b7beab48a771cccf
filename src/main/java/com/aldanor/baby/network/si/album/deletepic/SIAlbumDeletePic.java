/*
 * Posts the album/deletePic request and returns the typed reply as an Rx Observable. delPic builds
 * a Retrofit service and sends the inherited request map and signature. It binds the stream to the
 * fragment when one is set, then filters replies with Func1NetSuccess and casts them with
 * Func1AlbumDeletePic.
 */
package com.aldanor.baby.network.si.album.deletepic;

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

public class SIAlbumDeletePic extends SIBase<AlbumDeletePicRequestData>
{

    public SIAlbumDeletePic(@NonNull Context pContext, @NonNull AlbumDeletePicRequestData pRequestData)
    {
        super(pContext, pRequestData);
    }

    public SIAlbumDeletePic(@NonNull Fragment pFragment, @NonNull AlbumDeletePicRequestData pRequestData)
    {
        super(pFragment, pRequestData);
    }

    /**
     * Each call builds a new Retrofit service from RetrofitConnection.getInstance() for the same
     * base URL.
     */
    public Observable<AlbumDeletePicResponseData> delPic()
    {
        BaseSIRequest.AlbumDeletePicRequest albumDeletePicRequest = RetrofitConnection.getInstance().getPBRestAdapterBuild("https://api.album-service.example/v1").build().create(BaseSIRequest.AlbumDeletePicRequest.class);
        // The path literal matches getPath. Built for a fragment, the stream is bound to it (results
        // arrive on the main thread while it is attached), as in the other SI calls.
        Observable<AlbumDeletePicResponseData> response = albumDeletePicRequest.request("album/deletePic", mRequestMapData, mSig);
        // Without a fragment the stream stays unbound, and mContext serves only the filter.
        if (mFragment != null)
        {
            response = AppObservable.bindSupportFragment(mFragment, response);
        }
        // The filter comes first, so rejected replies are dropped before the cast and never reach
        // subscribers.
        return response.filter(new Func1NetSuccess(mContext)).map(new Func1AlbumDeletePic());
    }

    @NonNull
    @Override
    public String getPath()
    {
        return "album/deletePic";
    }

    /**
     * The cast is unchecked; a reply parsed as any other BaseResponseData subtype throws
     * ClassCastException inside the stream.
     */
    public class Func1AlbumDeletePic implements Func1<BaseResponseData, AlbumDeletePicResponseData>
    {
        @Override
        public AlbumDeletePicResponseData call(BaseResponseData pBaseResponseData)
        {
            return (AlbumDeletePicResponseData) pBaseResponseData;
        }
    }
}
