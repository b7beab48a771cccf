package com.aldanor.baby.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.aldanor.baby.db.greendao.DaoMaster;

/**
 * Open helper of the app database. The inherited onCreate creates every table; an upgrade drops
 * all tables and creates them again, so local data is lost on a schema change.
 */
public class BabyDBHelper extends DaoMaster.OpenHelper {

    public BabyDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 升级时删表重建
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
