/*
 * Entry point for the greenDAO schema. It creates or drops all ten tables, and registers the same
 * ten DAO classes so that sessions can build their DAOs from the shared config map. It also
 * supplies an SQLiteOpenHelper that builds the schema when a database is first created. The usual
 * path is an OpenHelper opening an SQLiteDatabase, a DaoMaster wrapping it, and newSession
 * producing a DaoSession. A class added to createAllTables also needs entries in dropAllTables and
 * the constructor.
 */
package com.aldanor.baby.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper; raising it makes the helper call onUpgrade on databases stored
     * at a lower version.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists is passed through, so with false any table that already exists makes execSQL
        // throw and the remaining creates do not run.
        PERSONAL_INFORMATIONDao.createTable(db, ifNotExists);
        BABY_INFORMATIONDao.createTable(db, ifNotExists);
        TAG_INFORMATIONDao.createTable(db, ifNotExists);
        BABY_AND_TAG_RELATIONDao.createTable(db, ifNotExists);
        FEED_INFORMATIONDao.createTable(db, ifNotExists);
        BABY_RELATION_LISTDao.createTable(db, ifNotExists);
        THIRD_PARTYDao.createTable(db, ifNotExists);
        UPLOAD_PHOTO_LISTDao.createTable(db, ifNotExists);
        ALBUM_TIME_LINEDao.createTable(db, ifNotExists);
        LOCK_SCREEN_CACHE_PHOTODao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, missing tables are skipped instead of throwing, so a schema that is
        // only partly built can still be dropped.
        PERSONAL_INFORMATIONDao.dropTable(db, ifExists);
        BABY_INFORMATIONDao.dropTable(db, ifExists);
        TAG_INFORMATIONDao.dropTable(db, ifExists);
        BABY_AND_TAG_RELATIONDao.dropTable(db, ifExists);
        FEED_INFORMATIONDao.dropTable(db, ifExists);
        BABY_RELATION_LISTDao.dropTable(db, ifExists);
        THIRD_PARTYDao.dropTable(db, ifExists);
        UPLOAD_PHOTO_LISTDao.dropTable(db, ifExists);
        ALBUM_TIME_LINEDao.dropTable(db, ifExists);
        LOCK_SCREEN_CACHE_PHOTODao.dropTable(db, ifExists);
    }

    /**
     * Left abstract because it does not implement onUpgrade, which SQLiteOpenHelper requires.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // False is enough here because SQLiteOpenHelper calls onCreate only for a newly
            // created database.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every row in every table is lost; onCreate then rebuilds the empty schema at the
            // current version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Each registerDaoClass stores a DaoConfig for that DAO in daoConfigMap, which both newSession
     * methods hand to DaoSession.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(PERSONAL_INFORMATIONDao.class);
        registerDaoClass(BABY_INFORMATIONDao.class);
        registerDaoClass(TAG_INFORMATIONDao.class);
        registerDaoClass(BABY_AND_TAG_RELATIONDao.class);
        registerDaoClass(FEED_INFORMATIONDao.class);
        registerDaoClass(BABY_RELATION_LISTDao.class);
        registerDaoClass(THIRD_PARTYDao.class);
        registerDaoClass(UPLOAD_PHOTO_LISTDao.class);
        registerDaoClass(ALBUM_TIME_LINEDao.class);
        registerDaoClass(LOCK_SCREEN_CACHE_PHOTODao.class);
    }

    /** DBSession reads and writes through two sessions: they cache no entities, so each read sees the database. */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.None, daoConfigMap);
    }

    /**
     * With IdentityScopeType.Session the session keeps one object per key, so repeated loads
     * return the same instance; passing None behaves like newSession().
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
