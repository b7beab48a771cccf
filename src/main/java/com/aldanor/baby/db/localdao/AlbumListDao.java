/*
 * Caches album timeline feeds from the server in the local ALBUM_TIME_LINE table and reads them
 * back per baby for paging. saveAlbumItem converts one feed with remoteToLocal and inserts it
 * through the write session; reads go through the read session, and dropDataByBabyID deletes one
 * baby's rows. getLastGalleryItem returns the row with the smallest feed_id, and getMoreAlbumItems
 * returns rows with a smaller feed_id than a given one, newest first.
 */
package com.aldanor.baby.db.localdao;

import android.support.annotation.NonNull;

import com.aldanor.baby.db.DBSession;
import com.aldanor.baby.db.greendao.ALBUM_TIME_LINE;
import com.aldanor.baby.db.greendao.ALBUM_TIME_LINEDao;
import com.aldanor.baby.network.si.album.timeline.AlbumTimeLineResponseData;
import com.aldanor.ssyjutil.util.GsonUtil;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class AlbumListDao {


    public static void saveAlbumItem(@NonNull AlbumTimeLineResponseData.DataEntity.FeedsListEntity feedInfoEntity) {

        ALBUM_TIME_LINE albumTimeLine = new ALBUM_TIME_LINE();
        ALBUM_TIME_LINEDao albumTimeLineDao = DBSession.getInstance().getWriteSession().getALBUM_TIME_LINEDao();
        // insert adds a new row on every call; no check for an already stored feed is made here.
        albumTimeLineDao.insert(remoteToLocal(albumTimeLine, feedInfoEntity));
    }


    @NonNull
    public static List<ALBUM_TIME_LINE> getAlbumItems(long pBabyID) {

        ALBUM_TIME_LINEDao albumTimeLineDao = DBSession.getInstance().getReadSession().getALBUM_TIME_LINEDao();
        return albumTimeLineDao.queryBuilder().where(ALBUM_TIME_LINEDao.Properties.Baby_id.eq(pBabyID)).list();
    }


    private static ALBUM_TIME_LINE remoteToLocal(@NonNull ALBUM_TIME_LINE pAlbumTimeLine, @NonNull AlbumTimeLineResponseData.DataEntity.FeedsListEntity
                                                         pFeedInfoEntity) {
        pAlbumTimeLine.setBaby_id(Long.valueOf(pFeedInfoEntity.getFeed_info().getBaby_id()));
        pAlbumTimeLine.setBatch_id(Long.valueOf(pFeedInfoEntity.getFeed_info().getBatch_id()));
        pAlbumTimeLine.setFeed_id(pFeedInfoEntity.getFeed_id());
        pAlbumTimeLine.setFeed_type(pFeedInfoEntity.getFeed_type());
        pAlbumTimeLine.setUpload_id(Long.valueOf(pFeedInfoEntity.getFeed_info().getUpload_id()));
        pAlbumTimeLine.setUser_id(Long.valueOf(pFeedInfoEntity.getFeed_info().getUser_id()));
        // The whole feed entity is kept as JSON in feed_info so it can be rebuilt from the local
        // row; the id fields set above are copied out separately so they can be queried.
        pAlbumTimeLine.setFeed_info(GsonUtil.getInstance().getGson().toJson(pFeedInfoEntity));
        return pAlbumTimeLine;
    }

    /**
     * 清空宝贝所有的数据
     *
     * @param pBabyID 宝贝ID
     */
    public static void dropDataByBabyID(long pBabyID) {
        QueryBuilder<ALBUM_TIME_LINE> qb = DBSession.getInstance().getWriteSession().getALBUM_TIME_LINEDao().queryBuilder();
        DeleteQuery<ALBUM_TIME_LINE> bd = qb.where(ALBUM_TIME_LINEDao.Properties.Baby_id.eq(pBabyID)).buildDelete();
        // Deletes with one SQL statement without detaching entities already loaded into the DAO's
        // cache, so such objects stay in memory after their rows are gone.
        bd.executeDeleteWithoutDetachingEntities();
    }

    /**
     * 得到时间轴存在本地的最后一条数据（feed_id最小）
     */
    public static ALBUM_TIME_LINE getLastGalleryItem(@NonNull String pBabyID) {
        ALBUM_TIME_LINEDao albumTimeLineDao = DBSession.getInstance().getReadSession().getALBUM_TIME_LINEDao();
        // Sorting ascending by feed_id and keeping one row yields the smallest feed_id; unique
        // returns null when the baby has no rows.
        return albumTimeLineDao.queryBuilder().where(ALBUM_TIME_LINEDao.Properties.Baby_id.eq(pBabyID)).
                orderAsc(ALBUM_TIME_LINEDao.Properties.Feed_id).limit(1).unique();
    }

    /**
     * 从本地get更多的数据，用于列表上拉刷新
     *
     * @param pBabyID 宝贝id
     * @return 数据
     */
    @NonNull
    public static List<ALBUM_TIME_LINE> getMoreAlbumItems(@NonNull String pBabyID, @NonNull String pFeedID) {
        ALBUM_TIME_LINEDao albumTimeLineDao = DBSession.getInstance().getReadSession().getALBUM_TIME_LINEDao();
        // lt excludes the given feed itself, and no limit is applied, so every older row for the
        // baby comes back.
        return albumTimeLineDao.queryBuilder().orderDesc(ALBUM_TIME_LINEDao.Properties.Feed_id).
                where(ALBUM_TIME_LINEDao.Properties.Baby_id.eq(pBabyID), ALBUM_TIME_LINEDao.Properties.Feed_id.lt(pFeedID)).list();
    }
}
