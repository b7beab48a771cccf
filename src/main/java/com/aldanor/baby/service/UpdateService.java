package com.aldanor.baby.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.aldanor.baby.network.bean.PersonalInfoBean;
import com.aldanor.baby.publicbean.UploadPhotoChooseItemData;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 后台更新服务: started by its action once the user is logged in, it takes the gallery and topic
 * orders that the screens post and hands them to UpdateServiceBusiness, which posts the
 * NOTIFY_UI orders back.
 */
public class UpdateService extends Service {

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

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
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

    public void onEventMainThread(UploadTopicOrder pOrder) {
        UpdateServiceBusiness.uploadTopic(this, pOrder);
    }
}
