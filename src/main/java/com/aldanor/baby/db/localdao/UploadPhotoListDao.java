/*
 * Manages a local queue of photos to upload, kept as UPLOAD_PHOTO_LIST rows whose Upload_state
 * string marks progress, with "WAIT" and "SUCCESS" used here. Rows are added in batches or written
 * one at a time. They are picked one by one while waiting and counted in total or as uploaded.
 * Everything can be cleared at once.
 */
package com.aldanor.baby.db.localdao;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.aldanor.baby.db.DBSession;
import com.aldanor.baby.db.greendao.UPLOAD_PHOTO_LIST;
import com.aldanor.baby.db.greendao.UPLOAD_PHOTO_LISTDao;

import de.greenrobot.dao.query.DeleteQuery;

import java.util.List;

public class UploadPhotoListDao {

    public static void saveUploadQueue(List<UPLOAD_PHOTO_LIST> pLockScreenCachePhoto){

        UPLOAD_PHOTO_LISTDao dao = DBSession.getInstance().getWriteSession().getUPLOAD_PHOTO_LISTDao();

        for (int i = 0 ; i < pLockScreenCachePhoto.size() ; i ++){
            // Plain insert, unlike replaceUploadPhoto, so an entity whose key already exists is
            // not overwritten.
            dao.insert(pLockScreenCachePhoto.get(i));
        }

    }

    public static void replaceUploadPhoto(UPLOAD_PHOTO_LIST pPhotoList){

        UPLOAD_PHOTO_LISTDao dao = DBSession.getInstance().getWriteSession().getUPLOAD_PHOTO_LISTDao();

        // insertOrReplace lets a queue entry be rewritten in place, for example with a new
        // Upload_state.
        dao.insertOrReplace(pPhotoList);
    }

    @Nullable
    public static UPLOAD_PHOTO_LIST loadUniqueUploadPhoto(){

        UPLOAD_PHOTO_LISTDao dao = DBSession.getInstance().getReadSession().getUPLOAD_PHOTO_LISTDao();

        // limit(1) stops unique() from throwing when several rows wait. There is no ordering, so
        // which waiting row comes back is up to the database, and null means none are waiting.
        return dao.queryBuilder().where(UPLOAD_PHOTO_LISTDao.Properties.Upload_state.eq("WAIT")).limit(1).build().unique();
    }

    @NonNull
    public static List<UPLOAD_PHOTO_LIST> loadUploadPhotoList(){

        UPLOAD_PHOTO_LISTDao dao = DBSession.getInstance().getReadSession().getUPLOAD_PHOTO_LISTDao();

        return dao.queryBuilder().build().list();
    }

    public static long loadUploadedPhotoCount(){

        UPLOAD_PHOTO_LISTDao dao = DBSession.getInstance().getReadSession().getUPLOAD_PHOTO_LISTDao();

        // Counts only "SUCCESS" rows, while loadUploadPhotoCount counts every row. With 5 rows of
        // which 2 succeeded, this returns 2 and the other returns 5.
        return dao.queryBuilder().where(UPLOAD_PHOTO_LISTDao.Properties.Upload_state.eq("SUCCESS")).buildCount().count();

    }

    public static long loadUploadPhotoCount(){

        UPLOAD_PHOTO_LISTDao dao = DBSession.getInstance().getReadSession().getUPLOAD_PHOTO_LISTDao();

        return dao.queryBuilder().count();
    }

    public static void deleteAllPhoto(){

        UPLOAD_PHOTO_LISTDao dao = DBSession.getInstance().getWriteSession().getUPLOAD_PHOTO_LISTDao();

        // Clears the whole table with one DELETE statement and no where clause.
        DeleteQuery<UPLOAD_PHOTO_LIST> query = dao.queryBuilder().buildDelete();

        query.executeDeleteWithoutDetachingEntities();

    }

}
