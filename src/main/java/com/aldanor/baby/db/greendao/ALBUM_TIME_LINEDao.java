/*
 * Maps ALBUM_TIME_LINE objects to and from the ALBUM__TIME__LINE SQLite table for greenDAO.
 * Properties gives each column an index, createTable and dropTable issue the DDL, bindValues
 * copies an entity into a statement and the two readEntity methods copy a cursor row back. The
 * table has no primary key, so the key type is Void and readKey, getKey and updateKeyAfterInsert
 * all return null. FEED_ID is the only column declared NOT NULL UNIQUE.
 */
package com.aldanor.baby.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class ALBUM_TIME_LINEDao extends AbstractDao<ALBUM_TIME_LINE, Void> {

    /**
     * Used by both createTable and dropTable, so changing it renames the table for both.
     */
    public static final String TABLENAME = "ALBUM__TIME__LINE";

    /**
     * Properties of entity ALBUM_TIME_LINE.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column index; it must agree with bindValues, which binds at
         * index plus one, and with readEntity, which reads at offset plus index.
         */
        public final static Property Feed_id = new Property(0, String.class, "feed_id", false, "FEED_ID");
        public final static Property Feed_type = new Property(1, Integer.class, "feed_type", false, "FEED_TYPE");
        public final static Property Feed_info = new Property(2, String.class, "feed_info", false, "FEED_INFO");
        public final static Property Baby_id = new Property(3, Long.class, "baby_id", false, "BABY_ID");
        public final static Property User_id = new Property(4, Long.class, "user_id", false, "USER_ID");
        public final static Property Upload_id = new Property(5, Long.class, "upload_id", false, "UPLOAD_ID");
        public final static Property Batch_id = new Property(6, Long.class, "batch_id", false, "BATCH_ID");
    }

    public ALBUM_TIME_LINEDao(DaoConfig config) {
        super(config);
    }

    public ALBUM_TIME_LINEDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 建表
     * @param ifNotExists   是否添加判断（表存在标志）
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // 'ALBUM__TIME__LINE', which does nothing when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": ""; // 表存在标志

        // A second row with an existing FEED_ID breaks the UNIQUE constraint, so duplicate feeds
        // are rejected by the database.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" + //
                "'FEED_ID' TEXT NOT NULL UNIQUE ," + // 0: feed_id
                "'FEED_TYPE' INTEGER," + // 1: feed_type
                "'FEED_INFO' TEXT," + // 2: feed_info
                "'BABY_ID' INTEGER," + // 3: baby_id
                "'USER_ID' INTEGER," + // 4: user_id
                "'UPLOAD_ID' INTEGER," + // 5: upload_id
                "'BATCH_ID' INTEGER);"); // 6: batch_id
    }

    /**
     * 删除表
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /**
     * 添加
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, ALBUM_TIME_LINE entity) {
        // Bindings are cleared first so that a null field, which is skipped below and left
        // unbound, is written as NULL instead of keeping a value from an earlier bind of the same
        // statement.
        stmt.clearBindings();
         
        // Statement parameters start at 1, so column index 0 binds as 1 and batch_id at index 6
        // binds as 7.
        stmt.bindString(1, entity.getFeed_id());
 
        Integer feed_type = entity.getFeed_type();
        if (feed_type != null) {
            stmt.bindLong(2, feed_type);
        }
 
        String feed_info = entity.getFeed_info();
        if (feed_info != null) {
            stmt.bindString(3, feed_info);
        }
 
        Long baby_id = entity.getBaby_id();
        if (baby_id != null) {
            stmt.bindLong(4, baby_id);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(5, user_id);
        }
 
        Long upload_id = entity.getUpload_id();
        if (upload_id != null) {
            stmt.bindLong(6, upload_id);
        }
 
        Long batch_id = entity.getBatch_id();
        if (batch_id != null) {
            stmt.bindLong(7, batch_id);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is nothing to read here.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ALBUM_TIME_LINE readEntity(Cursor cursor, int offset) {
        // Column n of the entity sits at offset + n; feed_id is read without an isNull check
        // because its column is NOT NULL, while every other column becomes null when it holds SQL
        // NULL.
        ALBUM_TIME_LINE entity = new ALBUM_TIME_LINE( //
            cursor.getString(offset + 0), // feed_id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // feed_type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // feed_info
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // baby_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // user_id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // upload_id
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // batch_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ALBUM_TIME_LINE entity, int offset) {
        // Fills an existing entity instead of creating one, using the same column positions and
        // null handling as the reader above.
        entity.setFeed_id(cursor.getString(offset + 0));
        entity.setFeed_type(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setFeed_info(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBaby_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setUser_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setUpload_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setBatch_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(ALBUM_TIME_LINE entity, long rowId) {
        // Nothing is copied back after an insert because the entity has no key field to receive
        // the row id.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ALBUM_TIME_LINE entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

}
