/*
 * Drives the gallery list: it creates one GalleryPhotoAdapter, fills its item list from the local
 * album database, pages in older entries, and inserts or updates an upload-progress row.
 * getGalleryPhotoAdapter must run before any other list method, because they all use the adapter
 * field it sets. The list is built from item types: a type-0 item always at index 0, type 1 for
 * upload progress at index 1, type 2 for feeds, type 3 for the loading footer and type 4 for the
 * end footer. Refreshes are requested through EventBus and guarded by isRefreshing. A permission
 * flag decides whether tag search opens or the drawer is locked.
 */
package com.aldanor.baby.ui.fragment.gallery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.R;
import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.db.greendao.ALBUM_TIME_LINE;
import com.aldanor.baby.db.greendao.BABY_INFORMATION;
import com.aldanor.baby.db.localdao.AlbumListDao;
import com.aldanor.baby.db.localdao.BabyInfoDao;
import com.aldanor.baby.db.localdao.UploadPhotoListDao;
import com.aldanor.baby.network.si.album.timeline.AlbumTimeLineResponseData;
import com.aldanor.baby.service.UpdateService;
import com.aldanor.baby.ui.activity.baby.BabyActivity;
import com.aldanor.baby.ui.activity.home.HomeActivity;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.base.BaseInteractorImpl;
import com.aldanor.baby.ui.fragment.babyinfo.BabyInfoFragment;
import com.aldanor.baby.util.PathConvert;
import com.aldanor.ssyjutil.util.CZDateTimeUtils;
import com.aldanor.ssyjutil.util.GsonUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Function: 相册页的业务逻辑实现类
 */
public class GalleryInteractorImpl extends BaseInteractorImpl implements GalleryInteractor {

    /**
     * 是否正在刷新
     */
    private boolean isRefreshing = false;
    /**
     * 是否有权限展示照片搜索页
     */
    private boolean mIsHasPermissionShowSearchPhotoPage = true;
    /**
     * 相册页照片列表的Adapter
     */
    private GalleryPhotoAdapter mGalleryPhotoAdapter;

    /**
     * 构造一个GalleryInteractorImpl和对应的上下文
     *
     * @param pContext 对应的上下文
     */
    public GalleryInteractorImpl(@NonNull Context pContext) {
        super(pContext);
    }

    /**
     * 构造一个GalleryInteractorImpl，传入一个对应的Fragment
     *
     * @param pFragment 对应的Fragment
     */
    public GalleryInteractorImpl(@NonNull Fragment pFragment) {
        super(pFragment);
    }

    @Override
    public void initDataFromDB(@NonNull OnRefreshCallbackListener onRefreshCallbackListener) {
        // Clears the refresh guard so that a later filterIsNeedRefresh can start a new refresh
        // once the data has been reloaded.
        isRefreshing = false;
        // 加载宝宝和用户权限数据
        BABY_INFORMATION babyInformation = BabyInfoDao.getBabyInfo(Long.parseLong(LocalState.getBabyId(mContext)));

        // The baby id from LocalState is parsed as a long, so an id that is not numeric throws
        // NumberFormatException before anything is shown.
        onRefreshCallbackListener.updateHeadView(Uri.parse(PathConvert.getImageRemoteUrl(babyInformation.getAvatar())),
                babyInformation.getNickname(), CZDateTimeUtils.getAge(babyInformation.getBirthday()));
        // 判断权限是否允许展示列表
        if (babyInformation.getRel_type().equals("1")) {
            // update普通列表数据
            mGalleryPhotoAdapter.getGalleryPhotoItemData().clear();
            // With rel_type "1" the list is cut down to the lone type-0 item, so no feeds appear
            // and tag search is banned.
            mGalleryPhotoAdapter.getGalleryPhotoItemData().add(new GalleryPhotoItemData(0,
                    new AlbumTimeLineResponseData.DataEntity.FeedsListEntity()));
            mGalleryPhotoAdapter.notifyDataSetChanged();
            // update逻辑图
            onRefreshCallbackListener.showNoPermissionLogo();
            onRefreshCallbackListener.banSearchPhotoByTag();
            onRefreshCallbackListener.hideNoItemLogo();
        } else {
            // 判断本地数据库中是否有数据
            List<ALBUM_TIME_LINE> albumItems = AlbumListDao.getAlbumItems(Long.parseLong(LocalState.getBabyId(mContext)));
            if(albumItems.size() > 0){
                // update普通列表数据
                mGalleryPhotoAdapter.getGalleryPhotoItemData().clear();
                // The list is rebuilt from scratch: the type-0 item first, then one type-2 item
                // per database row, parsed from its feed_info JSON.
                mGalleryPhotoAdapter.getGalleryPhotoItemData().add(new GalleryPhotoItemData(0,
                        new AlbumTimeLineResponseData.DataEntity.FeedsListEntity()));

                for(int i = 0; i < albumItems.size(); i++){
                    mGalleryPhotoAdapter.getGalleryPhotoItemData().add(new GalleryPhotoItemData(2,
                            GsonUtil.getInstance().getGson().fromJson(albumItems.get(i).getFeed_info(), AlbumTimeLineResponseData.DataEntity.FeedsListEntity.class)));
                }

                // 满一页（20条）时可继续加载，否则已到底
                if(albumItems.size() >= 20){
                    // Exactly one footer follows the feeds. For example, 20 rows give 22 items
                    // (type 0, twenty type 2, then type 3), while 5 rows give 7 items ending in
                    // type 4.
                    mGalleryPhotoAdapter.getGalleryPhotoItemData().add(new GalleryPhotoItemData(3,
                            new AlbumTimeLineResponseData.DataEntity.FeedsListEntity()));
                }

                if(albumItems.size() < 20){
                    mGalleryPhotoAdapter.getGalleryPhotoItemData().add(new GalleryPhotoItemData(4,
                            new AlbumTimeLineResponseData.DataEntity.FeedsListEntity()));
                }

                // A full notify is used because the whole list was replaced.
                mGalleryPhotoAdapter.notifyDataSetChanged();

                // update逻辑图
                onRefreshCallbackListener.hideNoItemLogo();
                onRefreshCallbackListener.hideNoPermissionLogo();
                onRefreshCallbackListener.enableSearchPhotoByTag();
            }else {
                // update普通列表数据
                mGalleryPhotoAdapter.getGalleryPhotoItemData().clear();
                // No local rows leave only the type-0 item, but search stays enabled, unlike the
                // rel_type "1" case.
                mGalleryPhotoAdapter.getGalleryPhotoItemData().add(new GalleryPhotoItemData(0,
                        new AlbumTimeLineResponseData.DataEntity.FeedsListEntity()));
                mGalleryPhotoAdapter.notifyDataSetChanged();
                // update逻辑图
                onRefreshCallbackListener.showNoItemLogo();
                onRefreshCallbackListener.hideNoPermissionLogo();
                onRefreshCallbackListener.enableSearchPhotoByTag();
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.Adapter getGalleryPhotoAdapter() {
        // Each call replaces the field with a new adapter over an empty list, so every later
        // update goes to the most recently returned adapter.
        ArrayList<GalleryPhotoItemData> galleryPhotoItemDatas = new ArrayList<>();
        mGalleryPhotoAdapter = new GalleryPhotoAdapter(mContext, galleryPhotoItemDatas);

        return mGalleryPhotoAdapter;
    }

    @Override
    public void filterIsNeedRefresh(@NonNull OnRefreshCallbackListener pOnRefreshCallbackListener) {
        // While a refresh is in flight, repeated calls do nothing. The flag is cleared only by
        // setIsRefreshing(false) or initDataFromDB.
        if (!isRefreshing) {
            isRefreshing = true;
            pOnRefreshCallbackListener.startProgress();

            // The refresh itself is requested by posting UPDATE_GALLERY on the default EventBus.
            EventBus.getDefault().post(UpdateService.UpdateServiceOrder.UPDATE_GALLERY);
        }
    }

    @Override
    public void loadMoreFeedFromDB() {
        // "0" is the cursor passed on when the list holds no type-2 item.
        String last_feed_id = "0";

        // Scans from the end so the footer is skipped and the newest-loaded type-2 item supplies
        // the feed_id cursor for the next page.
        for(int i = mGalleryPhotoAdapter.getItemCount() - 1; i >= 0; i--){
            if(mGalleryPhotoAdapter.getGalleryPhotoItemData().get(i).getItemType() == 2){
                last_feed_id = mGalleryPhotoAdapter.getGalleryPhotoItemData().get(i).getFeedsListEntity().getFeed_id();
                break;
            }
        }

        List<ALBUM_TIME_LINE> moreAlbumItems = AlbumListDao.getMoreAlbumItems(LocalState.getBabyId(mContext), last_feed_id);

        // Each new item goes in at itemCount-1, just before the footer, so the footer stays last.
        // For a 22-item list with the footer at 21, the insert is at 21, the size becomes 23, and
        // the notify at count-2 targets 21.
        for(int i = 0; i < moreAlbumItems.size(); i++){
            // 根据上一条Item_id生成新的Item
            mGalleryPhotoAdapter.getGalleryPhotoItemData().add(mGalleryPhotoAdapter.getItemCount() - 1,
                    new GalleryPhotoItemData(2, GsonUtil.getInstance().getGson()
                            .fromJson(moreAlbumItems.get(i).getFeed_info(), AlbumTimeLineResponseData.DataEntity
                                    .FeedsListEntity.class)));
            mGalleryPhotoAdapter.notifyItemInserted(mGalleryPhotoAdapter.getItemCount() - 2);
        }

        // Fewer than 20 rows means no further page. The last item is assumed to be the footer and
        // is swapped for a type-4 item at the same position.
        if(moreAlbumItems.size() < 20){
            // 修改最后一个「正在加载」Item的状态为「到底」
            mGalleryPhotoAdapter.getGalleryPhotoItemData().remove(mGalleryPhotoAdapter.getItemCount() - 1);
            mGalleryPhotoAdapter.getGalleryPhotoItemData().add(new GalleryPhotoItemData(4,
                    new AlbumTimeLineResponseData.DataEntity.FeedsListEntity()));
            mGalleryPhotoAdapter.notifyItemChanged(mGalleryPhotoAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void filterIsShowUploadItem() {
        // A single value is observed on the Android main thread, so the adapter changes below run
        // on the UI thread whatever thread calls this.
        Observable.just("updateUI")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // One is added to the completed count to give the number of the photo
                        // currently uploading. With 5 queued and 2 done, this yields 3, shown as 3
                        // of 5. With 5 queued and 5 done, it yields 6, and the equality test below
                        // passes.
                        long uploadedPhotoCount = UploadPhotoListDao.loadUploadedPhotoCount()+1;
                        long uploadPhotoCount = UploadPhotoListDao.loadUploadPhotoCount();

                        if(uploadPhotoCount == uploadedPhotoCount - 1){
                            // 上传完成，移除上传Item
                            if (mGalleryPhotoAdapter.getGalleryPhotoItemData().size() >= 2
                                    && mGalleryPhotoAdapter.getGalleryPhotoItemData().get(1).getItemType() == 1) {
                                // The upload row is removed only when a type-1 item actually sits
                                // at index 1, so a finished upload with no row shown leaves the
                                // list untouched.
                                mGalleryPhotoAdapter.getGalleryPhotoItemData().remove(1);
                                mGalleryPhotoAdapter.notifyItemRemoved(1);
                            }
                        }else {
                            // 正在上传，判断是否已存在于列表
                            if (mGalleryPhotoAdapter.getItemCount() >= 2) {
                                // 有Item
                                if(mGalleryPhotoAdapter.getGalleryPhotoItemData().get(1).getItemType() == 1){
                                    // Item存在于列表中,update
                                    GalleryPhotoItemData.UploadData uploadData = mGalleryPhotoAdapter.getGalleryPhotoItemData().get(1).getUploadData();
                                    // The existing row is updated in place with the current-photo
                                    // number and the total, then redrawn at position 1.
                                    uploadData.setUploadingCount(uploadedPhotoCount);
                                    uploadData.setUploadCount(uploadPhotoCount);

                                    mGalleryPhotoAdapter.notifyItemChanged(1);
                                }else {
                                    // 不存在于列表中，插入
                                    mGalleryPhotoAdapter.getGalleryPhotoItemData().add(1, new GalleryPhotoItemData(
                                            1, new GalleryPhotoItemData.UploadData(uploadPhotoCount, uploadedPhotoCount)));
                                    mGalleryPhotoAdapter.notifyItemInserted(1);
                                }
                            }
                            // This check comes after the size ≥ 2 branch, but that branch never
                            // leaves a single item, so at most one row is inserted. An empty list
                            // gets no upload row.
                            if (mGalleryPhotoAdapter.getItemCount() == 1) {
                                // 无item
                                mGalleryPhotoAdapter.getGalleryPhotoItemData().add(new GalleryPhotoItemData(
                                        1, new GalleryPhotoItemData.UploadData(uploadPhotoCount, uploadedPhotoCount)));
                                mGalleryPhotoAdapter.notifyItemInserted(1);
                            }
                        }
                    }
                });
    }

    @Override
    public void setIsRefreshing(boolean isRefreshing) {
        // Lets the caller end the refresh guard once the EventBus-driven update has finished.
        this.isRefreshing = isRefreshing;
    }

    /**
     * The current baby id is posted as a sticky event before BabyActivity starts, so a
     * BabyInfoFragment subscribing after creation still receives it.
     */
    @Override
    public void navigateToBabyInfoPage() {
        // 通知宝宝信息界面的获取Arg
        EventBus.getDefault().postSticky(new BabyInfoFragment.BindBabyInfoOrder(Long.parseLong(LocalState.getBabyId(mContext))));

        // 激活BabyActivity
        mContext.startActivity(new Intent(mContext, BabyActivity.class));
    }

    @Override
    @NonNull
    public String getBabyID() {
        return LocalState.getBabyId(mContext);
    }

    @Override
    @NonNull
    public String getBabyName(@NonNull String pBabyID) {
        // The id string is parsed as a long, so a non-numeric value throws here as in
        // initDataFromDB.
        BABY_INFORMATION babyInfo = BabyInfoDao.getBabyInfo(Long.parseLong(pBabyID));
        return babyInfo.getNickname();
    }

    @Override
    public void enableSearchPhotoByTag() {
        // Set through the callback path of initDataFromDB when the baby's album can be shown, and
        // read by the two filter methods below.
        this.mIsHasPermissionShowSearchPhotoPage = true;
    }

    @Override
    public void banSearchPhotoByTag() {
        this.mIsHasPermissionShowSearchPhotoPage = false;
    }

    @Override
    public void filterIsShowSearchPhotoByTagPage(@NonNull OnRefreshCallbackListener pOnRefreshCallbackListener) {
        // Without permission, a toast request is posted on EventBus in place of opening the tag
        // search page.
        if (this.mIsHasPermissionShowSearchPhotoPage) {
            pOnRefreshCallbackListener.showSearchPhotoByTagPage();
        } else {
            EventBus.getDefault().post(new BaseActivity.ShowToastOrder(mContext.getString(R.string
                    .gallery_no_permission_search_photo_warn)));
        }
    }

    @Override
    public void filterIsEnableShowSearchPhotoByTagPage() {
        // The same flag also locks or unlocks the HomeActivity drawer by posting the matching
        // HomeOrder.
        if (this.mIsHasPermissionShowSearchPhotoPage) {
            EventBus.getDefault().post(HomeActivity.HomeOrder.UNLOCK_DRAWER);
        } else {
            EventBus.getDefault().post(HomeActivity.HomeOrder.LOCK_DRAWER);
        }
    }


}
