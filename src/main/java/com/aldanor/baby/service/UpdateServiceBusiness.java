/*
 * Runs the background sync and upload work on RxJava chains and reports results to the UI as
 * EventBus orders. Gallery refresh and load-more share the static isUpdating and canLoadMore
 * flags. Refresh replaces the local album rows for the current baby and re-enables paging.
 * Load-more appends the page after the last stored feed and turns paging off once a short page
 * arrives. Refresh also fetches suggested tags, and uploadTopic sends each photo to OSS before
 * publishing the topic with the resulting paths.
 */
package com.aldanor.baby.service;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSFile;
import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.db.localdao.AlbumListDao;
import com.aldanor.baby.db.localdao.BabyAndTagRelDao;
import com.aldanor.baby.db.localdao.TagDao;
import com.aldanor.baby.network.bean.PersonalInfoBean;
import com.aldanor.baby.network.bean.PicInfoBean;
import com.aldanor.baby.network.bean.TagBean;
import com.aldanor.baby.network.si.BaseErrorAction;
import com.aldanor.baby.network.si.album.timeline.AlbumTimeLineRequestData;
import com.aldanor.baby.network.si.album.timeline.AlbumTimeLineResponseData;
import com.aldanor.baby.network.si.album.timeline.SIAlbumTimeLine;
import com.aldanor.baby.network.si.baby.taglist.BabyTagListRequestData;
import com.aldanor.baby.network.si.baby.taglist.BabyTagListResponseData;
import com.aldanor.baby.network.si.baby.taglist.SIBabyTagList;
import com.aldanor.baby.network.si.topic.publish.SITopicPublish;
import com.aldanor.baby.network.si.topic.publish.TopicPublishRequestData;
import com.aldanor.baby.network.si.topic.publish.TopicPublishResponseData;
import com.aldanor.baby.publicbean.UploadPhotoChooseItemData;
import com.aldanor.baby.thirdparty.thirdaliyun.OSSConfig;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.util.PathConvert;
import com.aldanor.baby.util.PictureCompressUtil;
import com.aldanor.ssyjutil.util.GsonUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 更新服务 处理业务类
 */
public class UpdateServiceBusiness {

    /**
     * 每次请求列表 最多大小
     */
    public static final int UPDATE_SIZE = 20;

    /**
     * 标志是否正在更新数据之中
     * 以确保不会重复发起请求 在更新的前后设定
     * 如果正在更新，则不再执行新的更新请求
     */
    public static boolean isUpdating = false;

    /**
     * 初始为可以继续加载更多
     * 在加载更多请求时，检查, 如果上次加载更多返回 数据小于 UPDATE_SIZE
     * 则表示以后再加载更多, 没有更多了,这时候 将此值置为false
     */
    public static boolean canLoadMore = true;

    /**
     * 更新相册 数据
     * 每次都是更新全部
     */
    public static void updateGallery(@NonNull final Context pContext) {
        // Paging is re-enabled on every call, even when a refresh is already running and this call
        // does nothing else.
        canLoadMore = true;
        // Only one gallery request runs at a time. The flag is set here and cleared in both the
        // result and the error callbacks, and while it is set, refresh and load-more both return
        // without work.
        if (!isUpdating) {
            isUpdating = true;
            // The string value is ignored; just only starts the chain, and flatMap builds the
            // request when the chain is subscribed below.
            Observable.just("update").flatMap(new Func1<String, Observable<AlbumTimeLineResponseData>>() {
                @Override
                public Observable<AlbumTimeLineResponseData> call(String s) {
                    AlbumTimeLineRequestData _AlbumTimeLineRequestData = new AlbumTimeLineRequestData();
                    // A non-numeric stored baby id makes parseLong throw inside flatMap, which
                    // routes the chain to the error callback and the fail order.
                    _AlbumTimeLineRequestData.setBaby_id(Long.parseLong(LocalState.getBabyId(pContext)));
                    // Refresh sends feed id 0 and type 1, while load-more sends the last stored
                    // feed id and type 2.
                    _AlbumTimeLineRequestData.setFeed_id(0L);
                    _AlbumTimeLineRequestData.setLimit(UPDATE_SIZE);
                    _AlbumTimeLineRequestData.setType(1);
                    SIAlbumTimeLine _SiAlbumTimeLine = new SIAlbumTimeLine(pContext, _AlbumTimeLineRequestData);
                    return _SiAlbumTimeLine.timeLine();
                }
            }).map(new Func1<AlbumTimeLineResponseData, Boolean>() {
                @Override
                public Boolean call(AlbumTimeLineResponseData pAlbumTimeLineResponseData) {
                    // A non-zero return code maps to false, which the subscriber turns into the
                    // fail order; local rows are left as they are.
                    if (0 != pAlbumTimeLineResponseData.getRetCode()) {
                        return false;
                    }
                    // Old rows are dropped only when the server returns at least one feed, so an
                    // empty result keeps the existing gallery and still counts as success.
                    if (pAlbumTimeLineResponseData.getData().getCount() > 0) {
                        //清空 本地原来的数据库内容
                        AlbumListDao.dropDataByBabyID(Long.parseLong(LocalState.getBabyId(pContext)));
                        //插入新的列表
                        for (int i = 0; i < pAlbumTimeLineResponseData.getData().getCount(); i++) {
                            // The count must not exceed the feeds list length, or get throws and
                            // the chain ends in the error callback.
                            AlbumListDao.saveAlbumItem(pAlbumTimeLineResponseData.getData().getFeeds_list().get(i));
                        }
                    }
                    return true;
                }
            }).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    if (aBoolean) {
                        // Sticky posts stay held by EventBus, so a screen that registers later
                        // still receives the last result.
                        EventBus.getDefault().postSticky(UpdateService.UpdateServiceOrder.NOTIFY_UI_UPDATE_NEW_GALLERY);
                    } else {
                        EventBus.getDefault().postSticky(UpdateService.UpdateServiceOrder.NOTIFY_UI_UPDATE_NEW_GALLERY_FAIL);
                    }
                    // Cleared only after the order is posted, which lets the next refresh or
                    // load-more proceed.
                    isUpdating = false;
                }
            }, new BaseErrorAction() {
                @Override
                public void call(Throwable throwable) {
                    // Runs the shared error handling before the fail order is posted and the flag
                    // is cleared.
                    super.call(throwable);
                    EventBus.getDefault().postSticky(UpdateService.UpdateServiceOrder.NOTIFY_UI_UPDATE_NEW_GALLERY_FAIL);
                    isUpdating = false;
                }
            });
            //在相册更新的时候 同时更新Tag
            updateSuggestTag(pContext);
        }
    }

    /**
     * 更新相册 加载更多
     */
    public static void loadMoreGallery(@NonNull final Context pContext) {
        // Skipped while any gallery request runs, or after a short page has set canLoadMore to
        // false; only a refresh sets it back to true.
        if(!isUpdating && canLoadMore) {
            isUpdating = true;
            Observable.just("update").flatMap(new Func1<String, Observable<AlbumTimeLineResponseData>>() {
                @Override
                public Observable<AlbumTimeLineResponseData> call(String s) {
                    AlbumTimeLineRequestData _AlbumTimeLineRequestData = new AlbumTimeLineRequestData();
                    // Both parses here run inside flatMap, so a non-numeric id ends in the error
                    // callback, which clears isUpdating but posts no order.
                    _AlbumTimeLineRequestData.setBaby_id(Long.parseLong(LocalState.getBabyId(pContext)));
                    //这里需要传入 数据库中 最后一个 Item的ID
                    _AlbumTimeLineRequestData.setFeed_id(Long.parseLong(AlbumListDao.getLastGalleryItem(LocalState.getBabyId(pContext)).getFeed_id()));
                    _AlbumTimeLineRequestData.setLimit(UPDATE_SIZE);
                    _AlbumTimeLineRequestData.setType(2);
                    SIAlbumTimeLine _SiAlbumTimeLine = new SIAlbumTimeLine(pContext, _AlbumTimeLineRequestData);
                    return _SiAlbumTimeLine.timeLine();
                }
            }).map(new Func1<AlbumTimeLineResponseData, Boolean>() {
                @Override
                public Boolean call(AlbumTimeLineResponseData pAlbumTimeLineResponseData) {
                    // On failure canLoadMore is left unchanged and nothing is posted, since the
                    // subscriber reacts only to true.
                    if (0 != pAlbumTimeLineResponseData.getRetCode()) {
                        return false;
                    }
                    // An empty page leaves canLoadMore as it was, so a later call asks again from
                    // the same last feed.
                    if (pAlbumTimeLineResponseData.getData().getCount() > 0) {
                        //不需要清空 因为Feed_id 正好是更新的数据
                        //插入新的列表
                        for (int i = 0; i < pAlbumTimeLineResponseData.getData().getCount(); i++) {
                            AlbumListDao.saveAlbumItem(pAlbumTimeLineResponseData.getData().getFeeds_list().get(i));
                        }
                        //检查 本次 加载到的数据量
                        if(pAlbumTimeLineResponseData.getData().getCount() < UPDATE_SIZE) {
                            canLoadMore = false;
                        } else {
                            canLoadMore = true;
                        }
                    }
                    return true;
                }
            }).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean pResult) {
                    //如果请求成功 发出通知
                    if(pResult) {
                        // Unlike refresh, load-more has no fail order; a false result or an error
                        // only clears the flag.
                        EventBus.getDefault().postSticky(UpdateService.UpdateServiceOrder.NOTIFY_UI_LOAD_MORE_GALLERY);
                    }
                    isUpdating = false;
                }
            }, new BaseErrorAction() {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                    isUpdating = false;
                }
            });
        }
    }

    /**
     * 更新建议的Tag
     * 在相册更新的时候需要更新一次
     */
    public static void updateSuggestTag(@NonNull final Context pContext) {
        // Not guarded by isUpdating, so a direct call can overlap a gallery refresh or another tag
        // update.
        BabyTagListRequestData _BabyTagListRequestData = new BabyTagListRequestData();
        _BabyTagListRequestData.setBaby_id(LocalState.getBabyId(pContext));
        SIBabyTagList _SiBabyTagList = new SIBabyTagList(pContext, _BabyTagListRequestData);
        // Subscribed straight away; errors go to a plain BaseErrorAction and post no order.
        _SiBabyTagList.getBabyTagList().subscribe(new Action1<BabyTagListResponseData>() {
            @Override
            public void call(BabyTagListResponseData pBabyTagListResponseData) {
                // A non-zero return code posts no order, so the UI hears nothing on this path.
                if (0 != pBabyTagListResponseData.getRetCode()) {
                    return ;
                }
                // A null list and an empty list both count as success but leave the stored tags
                // and relations untouched.
                if (pBabyTagListResponseData.getData() == null || pBabyTagListResponseData.getData().size() == 0) {
                    //列表为空 没有建议Tag
                    EventBus.getDefault().postSticky(UpdateService.UpdateServiceOrder.NOTIFY_UI_TAG_UPDATE_SUCCSE);
                    return;
                }
                //列表不为空 则更新Tag数据库
                //将新的数据 保存至数据库 TabDao
                TagDao.saveTags(pBabyTagListResponseData.getData());
                //将Tag与Baby关联数据 保存至Baby AND Tag DAO
                BabyAndTagRelDao.delete(Long.parseLong(_BabyTagListRequestData.getBaby_id()));
                //然后再存入新的数据关联数据 一共N条
                for (int i = 0; i < pBabyTagListResponseData.getData().size(); i++) {
                    BabyAndTagRelDao.saveRel(Long.parseLong(_BabyTagListRequestData.getBaby_id()), pBabyTagListResponseData.getData().get(i).getTag_id(), false);
                }
                //通知UI更新
                EventBus.getDefault().postSticky(UpdateService.UpdateServiceOrder.NOTIFY_UI_TAG_UPDATE_SUCCSE);

            }
        }, new BaseErrorAction());
    }

    /**
     * 上传新的 主题
     * 首先, 需要上传图片到OSS,然后得到图片OSS上的路径
     * 其次, 需要上传 主题 等信息到服务器
     */
    public static void uploadTopic(@NonNull final Context pContext, @NonNull final UpdateService.UploadTopicOrder pOrder) {
        //初始化OSS  获得OSS bucket
        OSSConfig.getInstance().initConfig(pContext).flatMap(new Func1<OSSBucket, Observable<TopicPublishResponseData>>() {
            // Runs once OSSConfig hands back a bucket. Photos are compressed and uploaded one at a
            // time, and the first failure stops the loop.
            @Override
            public Observable<TopicPublishResponseData> call(OSSBucket ossBucket) {
                //首先上传照片 到OSS
                for(int i = 0; i < pOrder.getPic_list().size(); i++) {
                    // After a successful upload, the item's local path is replaced by this OSS
                    // path, and the publish step below reads that replaced value as each picture's
                    // address.
                    String _OSSUploadPath = PathConvert.buildOSSAlbumPhotoPath(pContext, pOrder.getPic_list().get(i).getImageItem().getPath());
                    OSSFile _OssFile = OSSServiceProvider.getService().getOssFile(ossBucket, _OSSUploadPath);
                    // The MIME type is built from the path text from the last dot onward, passed
                    // through getImageFileSuffix; for photo.jpg that argument is ".jpg". A path
                    // with no dot makes substring throw with index -1, which the catch handles
                    // like a failed upload.
                    try {
                        //首先获得压缩的 图片
                        _OssFile.setUploadFilePath(PictureCompressUtil.getCompressAlbumPhoto(pOrder.getPic_list().get(i).getImageItem().getPath()),
                                "image/" + PathConvert.getImageFileSuffix(
                                        pOrder.getPic_list().get(i).
                                                getImageItem().getPath().
                                                substring(pOrder.getPic_list().get(i).
                                                        getImageItem()
                                                        .getPath()
                                                        .lastIndexOf("."))));
                        _OssFile.upload();
                        //上传成功后 将OSS路径 填入
                        pOrder.getPic_list().get(i).getImageItem().setPath(_OSSUploadPath);
                    } catch (Exception e) {
                        // Returning here skips the publish step, and nothing removes photos that
                        // were already uploaded.
                        e.printStackTrace();
                        EventBus.getDefault().post(new BaseActivity.ShowToastOrder("上传主题失败"));
                        return null;
                    }
                }
                //如果所有图片均上传完毕, 则开始上传其它数据
                //创建 请求数据
                TopicPublishRequestData _TopicPublishRequestData = new TopicPublishRequestData();
                // Topic-level content, baby id and location come from the order; the per-picture
                // location fields below are sent empty.
                _TopicPublishRequestData.setContent(pOrder.getContent());
                _TopicPublishRequestData.setBaby_id(pOrder.getBaby_id());
                _TopicPublishRequestData.setLatitude(pOrder.getLatitude());
                _TopicPublishRequestData.setLongitude(pOrder.getLongitude());
                _TopicPublishRequestData.setLocation(pOrder.getLocation());
                //图片 列表
                List<PicInfoBean> _PicInfoBeans = new ArrayList<>();
                // Each picture entry carries its OSS path as its address, its tags, and its list
                // index as current_index, so the third photo gets "2"; upload_type is always "1".
                for(int i = 0; i < pOrder.getPic_list().size(); i++ ) {
                    PicInfoBean _PicInfoBean = new PicInfoBean();
                    UploadPhotoChooseItemData _UploadPhotoChooseItemData = pOrder.getPic_list().get(i);
                    _PicInfoBean.setTag_list(_UploadPhotoChooseItemData.getTags());
                    _PicInfoBean.setBaby_id(pOrder.getBaby_id());
                    _PicInfoBean.setLocation("");
                    _PicInfoBean.setLongtitude("");
                    _PicInfoBean.setLatitude("");
                    _PicInfoBean.setAddress(pOrder.getPic_list().get(i).getImageItem().getPath());
                    _PicInfoBean.setExif("");
                    _PicInfoBean.setCurrent_index(String.valueOf(i));
                    _PicInfoBean.setUpload_type(String.valueOf(1));
                    _PicInfoBeans.add(_PicInfoBean);
                }
                // The picture list and the reminder ids are sent as JSON strings inside the
                // request, not as nested objects.
                _TopicPublishRequestData.setPic_list(GsonUtil.getInstance().getGson().toJson(_PicInfoBeans));
                List<String> _RemindIDs = new ArrayList<>();
                // Only user ids are kept from the reminder list; an empty list serializes to [].
                for (int i = 0; i < pOrder.getRemind_uid().size(); i++) {
                    _RemindIDs.add(pOrder.getRemind_uid().get(i).getUser_id());
                }
                _TopicPublishRequestData.setRemind_uid(GsonUtil.getInstance().getGson().toJson(_RemindIDs));
                SITopicPublish _Topic = new SITopicPublish(pContext, _TopicPublishRequestData);
                return _Topic.uploadTopic();
            }
        }).subscribe(new Observer<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                EventBus.getDefault().post(new BaseActivity.ShowToastOrder("上传主题失败"));
            }

            @Override
            public void onNext(Object o) {

            }
        });
    }

}
