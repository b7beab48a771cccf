/*
 * Fetches the newest baby photo record from the server, downloads its image into the lock screen
 * cache directory, stores it as the only cached row, then signals LockScreenActivity to redraw.
 * resetLockScreenPhoto asks for one record; if its pic_id equals the id LockScreenActivity saved
 * as shown, it only posts the refresh event, otherwise it downloads each returned photo with
 * downloadPhoto, replacing the cache with each successful download, and then posts the event.
 * downloadPhoto makes a blocking OkHttp call and returns the saved file path, or an empty string
 * on any failure.
 */
package com.aldanor.baby.lockscreen;

import android.content.Context;
import android.support.annotation.NonNull;

import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.db.greendao.LOCK_SCREEN_CACHE_PHOTO;
import com.aldanor.baby.db.localdao.LockScreenCachePhotoDao;
import com.aldanor.baby.network.si.BaseErrorAction;
import com.aldanor.baby.network.si.screen.getbabypics.SIScreenGetBabyPics;
import com.aldanor.baby.network.si.screen.getbabypics.ScreenGetBabyPicsRequestData;
import com.aldanor.baby.network.si.screen.getbabypics.ScreenGetBabyPicsResponseData;
import com.aldanor.baby.util.PathConvert;
import com.aldanor.ssyjutil.util.FileHelper;
import com.aldanor.ssyjutil.util.GsonUtil;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import de.greenrobot.event.EventBus;

import rx.functions.Action1;

public class LockScreenPhotoControl {

    /**
     * Written to preview_state of each newly cached row.
     */
    public static final String CURRENT = "CURRENT";
    public static final String NOT_CURRENT = "CURRENT";


    /**
     * Returns the saved file path, or "" when the response is unsuccessful or any exception is
     * thrown, so callers test isEmpty() instead of catching; each call builds its own OkHttpClient
     * and blocks the calling thread.
     */
    @NonNull
    public static String downloadPhoto(@NonNull String photoPath){
        System.out.println("download photo" + photoPath);
        String remotePhotoUrl = PathConvert.getImageRemoteUrl(photoPath) + "@800w_1080h_100Q_1o";
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(remotePhotoUrl).build();

        String localPath;

        try {
            Response response = mOkHttpClient.newCall(request).execute();

            if(!response.isSuccessful()){
                localPath = "";
                // A failed response's body is closed so its connection is released; on success
                // bytes() reads and closes the body.
                response.body().close();
            }else{
                // The file name from PathConvert.getPhotoFileName is appended directly to the
                // directory string.
                localPath = PathConvert.getImageLockScreenCacheDirectory().toString() + PathConvert.getPhotoFileName();
                FileHelper.saveImage(localPath, response.body().bytes());
            }
        } catch (Exception e) {
            localPath = "";
            e.printStackTrace();
        }
        return localPath;
    }

    /**
     * Asynchronous: the request is subscribed here, results are handled in the callback, and
     * errors go to BaseErrorAction.
     */
    public static void resetLockScreenPhoto(@NonNull final Context context){
        ScreenGetBabyPicsRequestData screenGetBabyPicsRequestData = new ScreenGetBabyPicsRequestData();
        // Limit "1" asks the server for the newest record only.
        screenGetBabyPicsRequestData.setLimit("1");


        SIScreenGetBabyPics siScreenGetBabyPics = new SIScreenGetBabyPics(context, screenGetBabyPicsRequestData);

        siScreenGetBabyPics.getScreenBabyPics()
                .subscribe(new Action1<ScreenGetBabyPicsResponseData>() {
                    @Override
                    public void call(ScreenGetBabyPicsResponseData screenGetBabyPicsResponseData) {
                        // A non-zero retCode is ignored, leaving the cache and the screen
                        // unchanged.
                        if(0 == screenGetBabyPicsResponseData.getRetCode()){
                            // Photo already shown: no download, only a refresh event; the stored
                            // id is compared as text, e.g. 42 becomes "42".
                            if(screenGetBabyPicsResponseData.getData().size() > 0 && screenGetBabyPicsResponseData.getData().get(0).getPic_id().equals(String.valueOf(LocalState.getLockScreenCurrentPreviewPHotoId(context)))){
                                EventBus.getDefault().post(LockScreenActivity.LockScreenViewOrder.UPDATE_PREVIEW_PHOTO);
                            }else{
                                // Each successful download clears the table before saving, so
                                // after the loop only the last downloaded photo remains; a failed
                                // download leaves the previous cache in place.
                                for(int i = 0; i < screenGetBabyPicsResponseData.getData().size(); i++){
                                    String tempPhotoLocalPath = LockScreenPhotoControl.downloadPhoto(screenGetBabyPicsResponseData.getData().get(i).getAddress());

                                    if(!tempPhotoLocalPath.isEmpty()){
                                        LOCK_SCREEN_CACHE_PHOTO lockScreenCachePhoto = new LOCK_SCREEN_CACHE_PHOTO();
                                        lockScreenCachePhoto.setPhoto_id(screenGetBabyPicsResponseData.getData().get(i).getPic_id());
                                        lockScreenCachePhoto.setCreate_time(screenGetBabyPicsResponseData.getData().get(i).getCreate_time());
                                        lockScreenCachePhoto.setLocal_path(tempPhotoLocalPath);
                                        lockScreenCachePhoto.setPhoto_data(GsonUtil.getInstance().getGson().toJson(screenGetBabyPicsResponseData.getData().get(i)));
                                        lockScreenCachePhoto.setPreview_state(CURRENT);

                                        LockScreenCachePhotoDao.deleteAllPhoto();

                                        LockScreenCachePhotoDao.savePhoto(lockScreenCachePhoto);
                                    }
                                }

                                LOCK_SCREEN_CACHE_PHOTO lockScreenCachePhoto = LockScreenCachePhotoDao.loadNewerPhoto();

                                ScreenGetBabyPicsResponseData.DataEntity dataEntity = GsonUtil.getInstance().getGson().fromJson(lockScreenCachePhoto.getPhoto_data(), ScreenGetBabyPicsResponseData.DataEntity.class);

                                // LockScreenActivity receives this only while started, and redraws
                                // only if the newest row's id differs from the one it shows.
                                EventBus.getDefault().post(LockScreenActivity.LockScreenViewOrder.UPDATE_PREVIEW_PHOTO);
                            }
                        }
                    }
                }, new BaseErrorAction());

    }
}
