/*
 * Shows a full-screen lock screen with the current time, date and weekday and the newest cached
 * baby photo with uploader and baby names, and closes itself when the LockScreenBox is swiped off
 * screen in either direction. onCreate sets window flags, inflates and binds the layout, wires the
 * swipe listener, fills the clock once and draws the photo. resetPhoto reads the newest row from
 * the local cache and skips redrawing when its photo id matches the row kept in
 * mTempLockScreenData. While started, the activity is registered on the default EventBus, so a
 * LockScreenViewOrder posted by LockScreenPhotoControl after refreshing the cache makes it reload
 * the photo on the main thread.
 */
package com.aldanor.baby.lockscreen;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;
import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.db.greendao.LOCK_SCREEN_CACHE_PHOTO;
import com.aldanor.baby.db.localdao.LockScreenCachePhotoDao;
import com.aldanor.baby.network.si.screen.getbabypics.ScreenGetBabyPicsResponseData;
import com.aldanor.ssyjutil.util.CZDateTimeUtils;
import com.aldanor.ssyjutil.util.GsonUtil;

import de.greenrobot.event.EventBus;

public class LockScreenActivity extends AppCompatActivity {

    /**
     * Bound fields are package-private so the generated ViewBinder can assign them directly; they
     * are usable only after ButterKnife.bind in onCreate.
     */
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_pm_or_am)
    TextView mTvPmOrAm;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.tv_week_day)
    TextView mTvWeekDay;
    @Bind(R.id.tv_upload_time)
    TextView mTvUploadTime;
    @Bind(R.id.tv_uploader_rel_name)
    TextView mTvUploaderRelName;
    @Bind(R.id.tv_uploader_nickname)
    TextView mTvUploaderNickname;
    @Bind(R.id.tv_baby_label)
    TextView mTvBabyLabel;
    @Bind(R.id.tv_baby_nickname)
    TextView mTvBabyNickname;
    @Bind(R.id.ls)
    LockScreenBox mLs;
    @Bind(R.id.sdv_baby_photo)
    SimpleDraweeView mSdvBabyPhoto;

    /**
     * Single-value event type: posting UPDATE_PREVIEW_PHOTO on the EventBus reaches
     * onEventMainThread, which re-reads the cache.
     */
    public enum LockScreenViewOrder{
        UPDATE_PREVIEW_PHOTO
    }

    /**
     * Plain holder for a preview photo's local path, baby and uploader names and creation
     * timestamp, set through the constructor or the setters.
     */
    public static class UpdateLockScreenPreviewPhotoOrder{
        private String mLocalPath;
        private String mBabyNickname;
        private String mCreateTimeStamp;
        private String mUploaderNickname;
        private String mUploaderRelName;

        public UpdateLockScreenPreviewPhotoOrder(String localPath, String babyNickname, String createTimeStamp, String uploaderNickname, String uploaderRelName){
            mLocalPath = localPath;
            mBabyNickname = babyNickname;
            mCreateTimeStamp = createTimeStamp;
            mUploaderNickname = uploaderNickname;
            mUploaderRelName = uploaderRelName;
        }

        public String getUploaderRelName() {
            return mUploaderRelName;
        }

        public void setUploaderRelName(String uploaderRelName) {
            mUploaderRelName = uploaderRelName;
        }

        public String getUploaderNickname() {
            return mUploaderNickname;
        }

        public void setUploaderNickname(String uploaderNickname) {
            mUploaderNickname = uploaderNickname;
        }

        public String getCreateTimeStamp() {
            return mCreateTimeStamp;
        }

        public void setCreateTimeStamp(String createTimeStamp) {
            mCreateTimeStamp = createTimeStamp;
        }

        public String getBabyNickname() {
            return mBabyNickname;
        }

        public void setBabyNickname(String babyNickname) {
            mBabyNickname = babyNickname;
        }

        public String getLocalPath() {
            return mLocalPath;
        }

        public void setLocalPath(String localPath) {
            mLocalPath = localPath;
        }


    }

    /**
     * Cache row last drawn by resetPhoto; null before the first draw or after the cache was found
     * empty, so the next non-null row is then always drawn.
     */
    private LOCK_SCREEN_CACHE_PHOTO mTempLockScreenData;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        makeFullScreen();
        setContentView(R.layout.activity_lock_screen);
        ButterKnife.bind(this);

        // Either direction ends the activity; LockScreenBox calls these from computeScroll only
        // after its fling animation has finished.
        mLs.setOnLockScreenListener(new LockScreenBox.OnLockScreenListener() {
            @Override
            public void onMoveLeft() {
                finish();
            }

            @Override
            public void onMoveRight() {
                finish();
            }
        });

        mLs.requestFocus();

        // The clock fields are set only here, so they show the time at which the activity was
        // created.
        mTvTime.setText(CZDateTimeUtils.getCurrentTime());
        mTvPmOrAm.setText(CZDateTimeUtils.getCurrentPMOrAM());
        mTvDate.setText(CZDateTimeUtils.getCurrentDate());
        mTvWeekDay.setText(CZDateTimeUtils.getCurrentWeekDay());

        resetPhoto();

    }

    /**
     * Returns early in two cases: an empty cache, which also forgets the last row, or a newest row
     * whose photo_id equals the one already shown, so repeated events do not reload the same
     * image.
     */
    private void resetPhoto(){
        LOCK_SCREEN_CACHE_PHOTO lockScreenCachePhoto = LockScreenCachePhotoDao.loadNewerPhoto();

        if(lockScreenCachePhoto == null) {
            mTempLockScreenData = null;
            return;
        }

        if(mTempLockScreenData != null && lockScreenCachePhoto.getPhoto_id().equals(mTempLockScreenData.getPhoto_id()))
            return;

        // The cache row stores the server's DataEntity as JSON; it is parsed back to reach the
        // user and baby maps.
        ScreenGetBabyPicsResponseData.DataEntity dataEntity = GsonUtil.getInstance()
                .getGson().fromJson(lockScreenCachePhoto.getPhoto_data(), ScreenGetBabyPicsResponseData.DataEntity.class);

        mSdvBabyPhoto.setImageURI(Uri.parse("file://" + lockScreenCachePhoto.getLocal_path()));
        // Names are looked up by id in the entity's maps; a missing entry leaves the text empty
        // instead of throwing.
        mTvUploaderNickname.setText(dataEntity.getUser_list().get(dataEntity.getUser_id()) == null ?
                "" : dataEntity.getUser_list().get(dataEntity.getUser_id()).getNickname());
        mTvUploaderRelName.setText(dataEntity.getUser_list().get(dataEntity.getUser_id()) == null ?
                "" : dataEntity.getUser_list().get(dataEntity.getUser_id()).getRel_name());
        mTvBabyNickname.setText(dataEntity.getBaby_list().get(dataEntity.getBaby_id()) == null ?
                "" : dataEntity.getBaby_list().get(dataEntity.getBaby_id()).getNickname());
        // The upload time is the creation timestamp formatted by CZDateTimeUtils, shown after a
        // fixed label prefix.
        mTvUploadTime.setText("上传于" + CZDateTimeUtils.getYearDayFromTimestamp(dataEntity.getCreate_time()));

        // Persists the shown id so LockScreenPhotoControl can compare the server's newest pic_id
        // with it; photo_id must be a decimal number or Long.parseLong throws.
        LocalState.setLockScreenCurrentPreviewPhotoId(this, Long.parseLong(lockScreenCachePhoto.getPhoto_id()));

        // Recorded only after all drawing succeeded, so an exception above keeps the previous row
        // as the comparison point.
        mTempLockScreenData = lockScreenCachePhoto;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration spans onStart to onStop, so refresh events posted while the activity is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * EventBus picks this method by its name and parameter type and calls it on the UI thread,
     * which lets resetPhoto touch views.
     */
    public void onEventMainThread(LockScreenViewOrder viewOrder){
        resetPhoto();
    }

    public void makeFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Below API 19 only navigation hiding is requested; from 19 the immersive flag is added so
        // the bars stay hidden while the user touches the screen.
        if (Build.VERSION.SDK_INT < 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        } else {

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    /**
     * Kills the whole app process, not just this activity; the View parameter fits the signature
     * an onClick handler needs.
     */
    public void unLockScreen(View view){
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
