/*
 * Keeps one shared access point to the local SQLite database through greenDAO. initDB must be
 * called first with a Context, which it stores and uses to open the database once so its tables
 * get created. The read and write sessions are then built lazily on first request and cached.
 * resetDB drops and recreates all tables, closes the databases behind any cached sessions and
 * clears them, so the next request opens fresh ones.
 */
package com.aldanor.baby.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.aldanor.baby.db.greendao.DaoMaster;
import com.aldanor.baby.db.greendao.DaoSession;

public class DBSession {
    private static final String DATABASE_NAME = "baby";
    private DaoSession mWriteSession; // 写session
    private DaoSession mReadSession;  // 读session
    private static DBSession mInstance = null;
    private Context mContext;

    private DBSession() {
    }

    /**
     * The instance is created on the first call; every later call returns that same object.
     */
    public static DBSession getInstance() {
        if (mInstance == null) {
            mInstance = new DBSession();
        }
        return mInstance;
    }

    /**
     * 获取写session
     */
    public DaoSession getWriteSession() {
        // Opened only once; later calls reuse the cached session and the database it holds.
        if (mWriteSession == null) {
            //初始化greenDAO
            BabyDBHelper devOpenHelper = new BabyDBHelper(mContext, DATABASE_NAME, null);
            //初始化DaoMaster
            SQLiteDatabase dataBase = devOpenHelper.getWritableDatabase();
            //初始化DaoMaster
            DaoMaster daoMaster = new DaoMaster(dataBase);
            //通过DAOMaster的newSession()方法获得DaoSession，可以实现实体的增删该查
            mWriteSession = daoMaster.newSession();
        }

        return mWriteSession;
    }

    /**
     * 获取读session
     */
    public DaoSession getReadSession() {
        if (mReadSession == null) {
            //初始化greenDAO
            BabyDBHelper devOpenHelper = new BabyDBHelper(mContext, DATABASE_NAME, null);
            //初始化DaoMaster
            SQLiteDatabase dataBase = devOpenHelper.getReadableDatabase();
            //初始化DaoMaster
            DaoMaster daoMaster = new DaoMaster(dataBase);
            //通过DAOMaster的newSession()方法获得DaoSession，可以实现实体的增删该查
            mReadSession = daoMaster.newSession();
        }

        return mReadSession;
    }

    /**
     * 初始化数据库
     */
    public void initDB(Context pContext) {
        // Stored here because both session getters and resetDB build their helpers from this
        // context, so it has to be set before any of them runs.
        this.mContext = pContext;

        // 新建一个db实例，触发onCreate中执行建表
        BabyDBHelper dbHelper = new BabyDBHelper(mContext, DATABASE_NAME, null);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Closed right away, since the open only serves to make the helper create the tables.
        db.close();
    }

    /**
     * 重置数据库
     */
    public void resetDB(Context pContext) {
        BabyDBHelper devOpenHelper = new BabyDBHelper(mContext, DATABASE_NAME, null);

        SQLiteDatabase dataBase = devOpenHelper.getWritableDatabase();
        DaoMaster.dropAllTables(dataBase, true);
        DaoMaster.createAllTables(dataBase, true);
        dataBase.close();

        // 使修改生效
        if (mReadSession != null) {
            mReadSession.getDatabase().close();
        }
        if (mWriteSession != null) {
            mWriteSession.getDatabase().close();
        }
        // Cleared so that the getters reopen the database on their next call instead of returning
        // sessions whose connections were just closed.
        mReadSession = null;
        mWriteSession = null;
    }


}
