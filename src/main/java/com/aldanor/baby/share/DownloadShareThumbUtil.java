/*
 * Fetches a share thumbnail with a blocking OkHttp call and decodes it into a Bitmap.
 * downloadThumb returns the body bytes, or null when any exception is thrown. getThumbBitmap
 * passes that null on, so callers must run off the main thread and accept a null result.
 */
package com.aldanor.baby.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

/**
 * 下载第三方分享的Thumb
 */
public class DownloadShareThumbUtil {

    public static byte[] downloadThumb(String pUrl) {
        OkHttpClient _OkHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(pUrl + "@100w_100h_100Q")
                .build();
        byte[] bytes = null;
        try {
            bytes = _OkHttpClient.newCall(request).execute().body().bytes();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    public static Bitmap getThumbBitmap(String pUrl) {
        byte[] _Thumb = downloadThumb(pUrl);
        if (_Thumb == null) {
            return null;
        }
        // BitmapFactory.decodeByteArray returns null when the bytes are not a decodable image, so
        // a bad response body also yields null.
        return BitmapFactory.decodeByteArray(_Thumb, 0, _Thumb.length);
    }
}
