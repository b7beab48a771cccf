/*
 * Runs as both a started and a bound service. A start intent with the upload extra, or an
 * UPLOAD_PHOTO order posted on the default EventBus, calls UploadControl.uploadPhoto. Success and
 * failure orders go to the one listener a bound client set through the AIDL stub. Bus registration
 * lasts from onCreate to onDestroy, so orders posted while the service is not alive are lost.
 */
package com.aldanor.baby.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.aldanor.baby.IUploadAidlInterface;
import com.aldanor.baby.IUploadCallbackListenerAidlInterface;
import com.aldanor.baby.R;
import com.aldanor.baby.notify.NotifyHelper;
import com.aldanor.baby.thirdparty.thirdaliyun.UploadControl;

import de.greenrobot.event.EventBus;

/**
 * 上传服务: uploads the queued UPLOAD_PHOTO_LIST rows one by one through UploadControl, and tells
 * the screen that bound it (through IUploadAidlInterface) how the upload goes.
 */
public class StandardService extends Service {

    /**
     * Extra of the start intent: ACTION_TYPE_UPLOAD starts uploading the queue.
     */
    public static final String ACTION_TYPE = "ACTION_TYPE";
    public static final int ACTION_TYPE_UPLOAD = 1;

    public enum StandardServiceOrder {
        UPLOAD_PHOTO,
        UPLOAD_SINGLE_PHOTO_SUCCESS,
        UPLOAD_GALLERY_SUCCESS,
        UPLOAD_PHOTO_FAIL
    }

    /**
     * Only one client is remembered: a later setListener call replaces it, and a RemoteException
     * on the error callback drops it to null.
     */
    private IUploadCallbackListenerAidlInterface mListener;

    private final IUploadAidlInterface.Stub mBinder = new IUploadAidlInterface.Stub() {
        @Override
        public void setListener(IUploadCallbackListenerAidlInterface listener) throws RemoteException {
            mListener = listener;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is null when the system restarts a sticky service, so it is checked before
        // the extra is read; any other ACTION_TYPE value does nothing.
        if (intent != null && intent.getIntExtra(ACTION_TYPE, 0) == ACTION_TYPE_UPLOAD) {
            UploadControl.uploadPhoto(this);
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread for each StandardServiceOrder posted. A RemoteException from a
     * success callback falls to the outer catch and is only printed, so mListener stays set.
     */
    public void onEventMainThread(StandardServiceOrder pOrder) {
        try {
            switch (pOrder) {
                case UPLOAD_PHOTO:
                    UploadControl.uploadPhoto(this);
                    break;
                case UPLOAD_SINGLE_PHOTO_SUCCESS:
                    if (mListener != null) {
                        mListener.uploadSuccessListener();
                    }
                    break;
                case UPLOAD_GALLERY_SUCCESS:
                    if (mListener != null) {
                        mListener.uploadGalleryPhotoSuccess();
                    }
                    break;
                case UPLOAD_PHOTO_FAIL:
                    NotifyHelper.notifyUploadFail(this, getString(R.string.app_name), getString(R.string.upload_manager_retry), 0);
                    if (mListener != null) {
                        try {
                            mListener.uploadErrorListener();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            mListener = null;
                        }
                    }
                    // Called after the failure has been reported, so each failure leads straight
                    // into another upload pass.
                    UploadControl.uploadPhoto(this);
                    break;
                default:
                    break;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
