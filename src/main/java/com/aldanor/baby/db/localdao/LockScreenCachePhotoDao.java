package com.aldanor.baby.db.localdao;

import android.support.annotation.NonNull;

import com.aldanor.baby.db.DBSession;
import com.aldanor.baby.db.greendao.LOCK_SCREEN_CACHE_PHOTO;
import com.aldanor.baby.db.greendao.LOCK_SCREEN_CACHE_PHOTODao;

import java.util.List;

/**
 * Static helpers over the lock-screen photo cache table; each call fetches its DAO from the shared
 * DBSession.
 */
public class LockScreenCachePhotoDao {

    public static void refreshPhotos(List pPhotos){

        LOCK_SCREEN_CACHE_PHOTODao dao = DBSession.getInstance().getWriteSession().getLOCK_SCREEN_CACHE_PHOTODao();
        // The table is emptied first, so afterwards it holds exactly the photos of pPhotos, each a
        // LOCK_SCREEN_CACHE_PHOTO, e.g. 3 elements give 3 rows.
        dao.deleteAll();

        for (int i = 0 ; i < pPhotos.size() ; i ++){
            LOCK_SCREEN_CACHE_PHOTO lockScreenCachePhoto = (LOCK_SCREEN_CACHE_PHOTO) pPhotos.get(i);
            dao.insert(lockScreenCachePhoto);
        }
    }

    public static void savePhoto(@NonNull LOCK_SCREEN_CACHE_PHOTO pLockScreenCachePhoto){

        LOCK_SCREEN_CACHE_PHOTODao dao = DBSession.getInstance().getWriteSession().getLOCK_SCREEN_CACHE_PHOTODao();
        dao.insert(pLockScreenCachePhoto);
    }

    public static LOCK_SCREEN_CACHE_PHOTO loadNextPhoto(int pLastUploadTime){

        LOCK_SCREEN_CACHE_PHOTODao dao = DBSession.getInstance().getReadSession().getLOCK_SCREEN_CACHE_PHOTODao();

        // Only rows with Create_time strictly less than pLastUploadTime match; the newest of those
        // earlier rows comes back. limit(1) keeps unique() from failing on
        // several matches.
        return dao.queryBuilder().where(LOCK_SCREEN_CACHE_PHOTODao.Properties.Create_time.lt(pLastUploadTime)).orderDesc(LOCK_SCREEN_CACHE_PHOTODao.Properties.Create_time).limit(1).build().unique();
    }

    public static LOCK_SCREEN_CACHE_PHOTO loadNewerPhoto(){

        LOCK_SCREEN_CACHE_PHOTODao dao = DBSession.getInstance().getReadSession().getLOCK_SCREEN_CACHE_PHOTODao();

        // Newest row by Create_time, or null when the table is empty.
        return dao.queryBuilder().orderDesc(LOCK_SCREEN_CACHE_PHOTODao.Properties.Create_time).limit(1).unique();
    }

    public static void updatePreviewPhoto(LOCK_SCREEN_CACHE_PHOTO pLockScreenCachePhoto){

        LOCK_SCREEN_CACHE_PHOTODao dao = DBSession.getInstance().getWriteSession().getLOCK_SCREEN_CACHE_PHOTODao();

        dao.insertOrReplace(pLockScreenCachePhoto);
    }

    public static void deleteAllPhoto(){

        LOCK_SCREEN_CACHE_PHOTODao dao = DBSession.getInstance().getWriteSession().getLOCK_SCREEN_CACHE_PHOTODao();
        dao.deleteAll();
    }

}
