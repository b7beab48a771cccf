/*
 * Posts the album/addPics request and returns the typed reply as an Rx Observable. addPics first
 * URL-encodes the pic_list entry of the inherited request map. It then sends the map and signature
 * through a Retrofit service and binds the stream to the fragment when one is set. Replies pass
 * through the Func1NetSuccess filter and the Func1AlbumAddPics cast.
 */
package com.aldanor.baby.network.si.album.addpics;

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

public class SIAlbumAddPics extends SIBase<AlbumAddPicsRequestData>
{

    public SIAlbumAddPics(@NonNull Context pContext, @NonNull AlbumAddPicsRequestData pRequestData)
    {
        super(pContext, pRequestData);
    }

    public SIAlbumAddPics(@NonNull Fragment pFragment, @NonNull AlbumAddPicsRequestData pRequestData)
    {
        super(pFragment, pRequestData);
    }

    public Observable<AlbumAddPicsResponseData> addPics()
    {
        BaseSIRequest.AlbumAddPicsRequest albumAddPicsRequest = RetrofitConnection.getInstance().getPBRestAdapterBuild("https://api.album-service.example/v1").build().create(BaseSIRequest.AlbumAddPicsRequest.class);
        // pic_list is sent URL-encoded
        try
        {
            // Replaces the entry in place, so "a b,c" becomes "a+b%2Cc". A second addPics call on
            // the same instance encodes the already-encoded value again.
            mRequestMapData.put("pic_list", URLEncoder.encode(mRequestMapData.get("pic_list"), "utf-8"));
        }
        catch (UnsupportedEncodingException pE)
        {
            // Every Java platform must support UTF-8, so this path is not expected to run; if it
            // does, the value is sent unencoded.
            pE.printStackTrace();
        }

        // The path literal matches getPath. Built for a fragment, the stream is bound to it (results
        // arrive on the main thread while it is attached), as in the other SI calls.
        Observable<AlbumAddPicsResponseData> response = albumAddPicsRequest.request("album/addPics", mRequestMapData, mSig);
        // With no fragment the stream is left unbound, and mContext is used only by the filter.
        if (mFragment != null)
        {
            response = AppObservable.bindSupportFragment(mFragment, response);
        }
        return response.filter(new Func1NetSuccess(mContext)).map(new Func1AlbumAddPics());
    }

    @NonNull
    @Override
    public String getPath()
    {
        return "album/addPics";
    }

    public class Func1AlbumAddPics implements Func1<BaseResponseData, AlbumAddPicsResponseData>
    {
        @Override
        public AlbumAddPicsResponseData call(BaseResponseData pBaseResponseData)
        {
            return (AlbumAddPicsResponseData) pBaseResponseData;
        }
    }
}
