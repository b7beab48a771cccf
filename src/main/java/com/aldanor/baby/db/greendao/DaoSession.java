/*
 * Builds one database session that gives access to ten table DAOs which share one SQLiteDatabase.
 * The constructor clones each DAO's config from the supplied map, gives each clone an identity
 * scope of the requested type, builds the DAO on it, and registers the DAO under its entity class
 * so the generic session methods can route entities to it. clear() empties every per-table
 * identity scope. The getters return the instances built here, so a caller keeps the same DAO, and
 * the same cache, for as long as it holds this session.
 */
package com.aldanor.baby.db.greendao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies; each one holds the identity scope that clear() empties and that
     * the matching DAO reads entities from.
     */
    private final DaoConfig personalInformationDaoConfig;
    private final DaoConfig babyInformationDaoConfig;
    private final DaoConfig tagInformationDaoConfig;
    private final DaoConfig babyAndTagRelationDaoConfig;
    private final DaoConfig feedInformationDaoConfig;
    private final DaoConfig babyRelationListDaoConfig;
    private final DaoConfig thirdPartyDaoConfig;
    private final DaoConfig uploadPhotoListDaoConfig;
    private final DaoConfig albumTimeLineDaoConfig;
    private final DaoConfig lockScreenCachePhotoDaoConfig;

    /**
     * One DAO per table, created once in the constructor and returned as-is by its getter.
     */
    private final PERSONAL_INFORMATIONDao personalInformationDao;
    private final BABY_INFORMATIONDao babyInformationDao;
    private final TAG_INFORMATIONDao tagInformationDao;
    private final BABY_AND_TAG_RELATIONDao babyAndTagRelationDao;
    private final FEED_INFORMATIONDao feedInformationDao;
    private final BABY_RELATION_LISTDao babyRelationListDao;
    private final THIRD_PARTYDao thirdPartyDao;
    private final UPLOAD_PHOTO_LISTDao uploadPhotoListDao;
    private final ALBUM_TIME_LINEDao albumTimeLineDao;
    private final LOCK_SCREEN_CACHE_PHOTODao lockScreenCachePhotoDao;

    /**
     * The map must hold a config for each of the ten DAO classes, or get() returns null and
     * clone() throws NullPointerException. The map's configs are cloned before initIdentityScope
     * changes them, so the originals stay unscoped and another session built from the same map
     * gets its own scope.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each config is cloned and scoped before any DAO is built, because a greenDAO DAO reads
        // its identity scope from the config when it is constructed.
        personalInformationDaoConfig = daoConfigMap.get(PERSONAL_INFORMATIONDao.class).clone();
        personalInformationDaoConfig.initIdentityScope(type);

        babyInformationDaoConfig = daoConfigMap.get(BABY_INFORMATIONDao.class).clone();
        babyInformationDaoConfig.initIdentityScope(type);

        tagInformationDaoConfig = daoConfigMap.get(TAG_INFORMATIONDao.class).clone();
        tagInformationDaoConfig.initIdentityScope(type);

        babyAndTagRelationDaoConfig = daoConfigMap.get(BABY_AND_TAG_RELATIONDao.class).clone();
        babyAndTagRelationDaoConfig.initIdentityScope(type);

        feedInformationDaoConfig = daoConfigMap.get(FEED_INFORMATIONDao.class).clone();
        feedInformationDaoConfig.initIdentityScope(type);

        babyRelationListDaoConfig = daoConfigMap.get(BABY_RELATION_LISTDao.class).clone();
        babyRelationListDaoConfig.initIdentityScope(type);

        thirdPartyDaoConfig = daoConfigMap.get(THIRD_PARTYDao.class).clone();
        thirdPartyDaoConfig.initIdentityScope(type);

        uploadPhotoListDaoConfig = daoConfigMap.get(UPLOAD_PHOTO_LISTDao.class).clone();
        uploadPhotoListDaoConfig.initIdentityScope(type);

        albumTimeLineDaoConfig = daoConfigMap.get(ALBUM_TIME_LINEDao.class).clone();
        albumTimeLineDaoConfig.initIdentityScope(type);

        lockScreenCachePhotoDaoConfig = daoConfigMap.get(LOCK_SCREEN_CACHE_PHOTODao.class).clone();
        lockScreenCachePhotoDaoConfig.initIdentityScope(type);

        // Passing this session lets each DAO reach back to the session it belongs to.
        personalInformationDao = new PERSONAL_INFORMATIONDao(personalInformationDaoConfig, this);
        babyInformationDao = new BABY_INFORMATIONDao(babyInformationDaoConfig, this);
        tagInformationDao = new TAG_INFORMATIONDao(tagInformationDaoConfig, this);
        babyAndTagRelationDao = new BABY_AND_TAG_RELATIONDao(babyAndTagRelationDaoConfig, this);
        feedInformationDao = new FEED_INFORMATIONDao(feedInformationDaoConfig, this);
        babyRelationListDao = new BABY_RELATION_LISTDao(babyRelationListDaoConfig, this);
        thirdPartyDao = new THIRD_PARTYDao(thirdPartyDaoConfig, this);
        uploadPhotoListDao = new UPLOAD_PHOTO_LISTDao(uploadPhotoListDaoConfig, this);
        albumTimeLineDao = new ALBUM_TIME_LINEDao(albumTimeLineDaoConfig, this);
        lockScreenCachePhotoDao = new LOCK_SCREEN_CACHE_PHOTODao(lockScreenCachePhotoDaoConfig, this);

        // Registration keys each DAO by entity class, so session calls such as insert(entity) can
        // find the DAO from the object's runtime class.
        registerDao(PERSONAL_INFORMATION.class, personalInformationDao);
        registerDao(BABY_INFORMATION.class, babyInformationDao);
        registerDao(TAG_INFORMATION.class, tagInformationDao);
        registerDao(BABY_AND_TAG_RELATION.class, babyAndTagRelationDao);
        registerDao(FEED_INFORMATION.class, feedInformationDao);
        registerDao(BABY_RELATION_LIST.class, babyRelationListDao);
        registerDao(THIRD_PARTY.class, thirdPartyDao);
        registerDao(UPLOAD_PHOTO_LIST.class, uploadPhotoListDao);
        registerDao(ALBUM_TIME_LINE.class, albumTimeLineDao);
        registerDao(LOCK_SCREEN_CACHE_PHOTO.class, lockScreenCachePhotoDao);
    }
    
    /**
     * Empties the cache of every table, so that later loads read rows from the database again
     * instead of returning cached instances; the ten calls can run in any order.
     */
    public void clear() {
        personalInformationDaoConfig.getIdentityScope().clear();
        babyInformationDaoConfig.getIdentityScope().clear();
        tagInformationDaoConfig.getIdentityScope().clear();
        babyAndTagRelationDaoConfig.getIdentityScope().clear();
        feedInformationDaoConfig.getIdentityScope().clear();
        babyRelationListDaoConfig.getIdentityScope().clear();
        thirdPartyDaoConfig.getIdentityScope().clear();
        uploadPhotoListDaoConfig.getIdentityScope().clear();
        albumTimeLineDaoConfig.getIdentityScope().clear();
        lockScreenCachePhotoDaoConfig.getIdentityScope().clear();
    }

    /**
     * Returns the session's single instance, so its identity scope is shared with every other
     * caller of this session.
     */
    public PERSONAL_INFORMATIONDao getPERSONAL_INFORMATIONDao() {
        return personalInformationDao;
    }

    public BABY_INFORMATIONDao getBABY_INFORMATIONDao() {
        return babyInformationDao;
    }

    public TAG_INFORMATIONDao getTAG_INFORMATIONDao() {
        return tagInformationDao;
    }

    public BABY_AND_TAG_RELATIONDao getBABY_AND_TAG_RELATIONDao() {
        return babyAndTagRelationDao;
    }

    public FEED_INFORMATIONDao getFEED_INFORMATIONDao() {
        return feedInformationDao;
    }

    public BABY_RELATION_LISTDao getBABY_RELATION_LISTDao() {
        return babyRelationListDao;
    }

    public THIRD_PARTYDao getTHIRD_PARTYDao() {
        return thirdPartyDao;
    }

    public UPLOAD_PHOTO_LISTDao getUPLOAD_PHOTO_LISTDao() {
        return uploadPhotoListDao;
    }

    public ALBUM_TIME_LINEDao getALBUM_TIME_LINEDao() {
        return albumTimeLineDao;
    }

    /**
     * Like the other getters, never builds a new DAO; clear() is the only way to drop its cached
     * entities.
     */
    public LOCK_SCREEN_CACHE_PHOTODao getLOCK_SCREEN_CACHE_PHOTODao() {
        return lockScreenCachePhotoDao;
    }

}
