/*
 * Stores FEED_INFORMATION objects in a table that holds nothing but an autoincrement key.
 * DaoMaster creates and drops the table through the static methods. greenDAO's AbstractDao calls
 * bindValues when inserting, and readKey and the readEntity methods when loading rows. It calls
 * updateKeyAfterInsert so an inserted object learns the id SQLite gave it.
 */
package com.aldanor.baby.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "FEED__INFORMATION".
 * Table with only its key column.
 */
public class FEED_INFORMATIONDao extends AbstractDao<FEED_INFORMATION, Long> {

    public static final String TABLENAME = "FEED__INFORMATION";

    /**
     * Properties of entity FEED_INFORMATION.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Index 0 ties this property to the first table column and to offset + 0 in the read
         * methods.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public FEED_INFORMATIONDao(DaoConfig config) {
        super(config);
    }

    public FEED_INFORMATIONDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists false this statement fails if the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "'FEED__INFORMATION' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FEED__INFORMATION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FEED_INFORMATION entity) {
        // Resetting the bindings keeps a reused statement from inserting the previous entity's id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so it is NULL and SQLite picks the key; for example, after
        // rows 1 and 2 it assigns 3.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; for example, offset 4
        // reads the key from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FEED_INFORMATION readEntity(Cursor cursor, int offset) {
        FEED_INFORMATION entity = new FEED_INFORMATION( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FEED_INFORMATION entity, int offset) {
        // Refreshes an existing object in place rather than building a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(FEED_INFORMATION entity, long rowId) {
        // Writes the generated key back so later updates and deletes through this object find its
        // row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(FEED_INFORMATION entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
