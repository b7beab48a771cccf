/*
 * Forwards orders posted on the default EventBus to UpdateServiceBusiness on the main thread: two
 * gallery orders and topic publications. Registration on the bus and for the screen-off receiver
 * happens in onCreate and is undone in onDestroy, so neither works while the service is not alive.
 * It offers no binding and asks to be restarted if it is killed.
 */
package com.aldanor.baby.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.aldanor.baby.lockscreen.LockScreenActivity;
import com.aldanor.baby.lockscreen.LockScreenPhotoControl;
import com.aldanor.baby.network.bean.PersonalInfoBean;
import com.aldanor.baby.publicbean.UploadPhotoChooseItemData;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 后台更新服务: started by its action once the user is logged in, it takes the gallery and topic
 * orders that the screens post and hands them to UpdateServiceBusiness, which posts the
 * NOTIFY_UI orders back. While it runs, each time the screen goes off it opens the lock screen
 * and fetches its newest baby photo.
 */
public class UpdateService extends Service {

    /**
     * Only UPDATE_GALLERY and LOAD_MORE_GALLERY are acted on here; the NOTIFY_UI values fall to
     * the default branch when posted to this service.
     */
    public enum UpdateServiceOrder {
        UPDATE_GALLERY,
        LOAD_MORE_GALLERY,
        NOTIFY_UI_UPDATE_NEW_GALLERY,
        NOTIFY_UI_UPDATE_NEW_GALLERY_FAIL,
        NOTIFY_UI_LOAD_MORE_GALLERY,
        NOTIFY_UI_TAG_UPDATE_SUCCSE
    }

    /**
     * 发布主题
     */
    public static class UploadTopicOrder {
        private String baby_id;
        private String latitude;
        private String longitude;
        private String location;
        /**
         * Mentions and pictures are kept as lists of beans. The constructor stores the references
         * as passed, so later changes the caller makes to those lists show through.
         */
        private List<PersonalInfoBean> remind_uid;
        private List<UploadPhotoChooseItemData> pic_list;
        private String content;

        public UploadTopicOrder(String pBabyId, String pLatitude, String pLongitude, String pLocation,
                                List<PersonalInfoBean> pRemindUid, List<UploadPhotoChooseItemData> pPicList,
                                String pContent) {
            baby_id = pBabyId;
            latitude = pLatitude;
            longitude = pLongitude;
            location = pLocation;
            remind_uid = pRemindUid;
            pic_list = pPicList;
            content = pContent;
        }

        public String getBaby_id() {
            return baby_id;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLocation() {
            return location;
        }

        public List<PersonalInfoBean> getRemind_uid() {
            return remind_uid;
        }

        public List<UploadPhotoChooseItemData> getPic_list() {
            return pic_list;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * 灭屏时打开锁屏页, 并更新锁屏照片
     */
    private BroadcastReceiver mScreenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service, not
            // from an activity.
            startActivity(new Intent(context, LockScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            LockScreenPhotoControl.resetLockScreenPhoto(UpdateService.this);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        // ACTION_SCREEN_OFF reaches only receivers registered in code, not the manifest.
        registerReceiver(mScreenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; onCreate then
        // registers the bus and the receiver again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Undoes both registrations from onCreate, so the destroyed service gets no more
        // broadcasts or bus events.
        unregisterReceiver(mScreenOffReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means a client that binds gets no interface; the service is only meant to
        // be started.
        return null;
    }

    public void onEventMainThread(UpdateServiceOrder pOrder) {
        switch (pOrder) {
            case UPDATE_GALLERY:
                UpdateServiceBusiness.updateGallery(this);
                break;
            case LOAD_MORE_GALLERY:
                UpdateServiceBusiness.loadMoreGallery(this);
                break;
            default:
                break;
        }
    }

    /**
     * Each topic order is handed on whole; this method does no checking of its fields.
     */
    public void onEventMainThread(UploadTopicOrder pOrder) {
        UpdateServiceBusiness.uploadTopic(this, pOrder);
    }
}
