/*
 * Maps UPLOAD_PHOTO_LIST entities to rows of the UPLOAD__PHOTO__LIST SQLite table through
 * greenDAO's AbstractDao, keyed by a nullable Long stored in the _id column. Properties gives each
 * column's index and name, createTable and dropTable manage the schema, bindValues writes an
 * entity into a prepared statement, and the two readEntity methods turn a cursor row back into an
 * entity. The column order 0 to 10 is shared by the Properties indexes, the CREATE TABLE column
 * list, the bind positions (index + 1) and the cursor offsets, so adding or moving a column means
 * changing all four together. After an insert, the base class calls updateKeyAfterInsert to copy
 * SQLite's row id into the entity.
 */
package com.aldanor.baby.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "UPLOAD__PHOTO__LIST".
 */
public class UPLOAD_PHOTO_LISTDao extends AbstractDao<UPLOAD_PHOTO_LIST, Long> {

    /**
     * createTable and dropTable repeat this name as a literal instead of using the constant, so
     * renaming the table means editing all three.
     */
    public static final String TABLENAME = "UPLOAD__PHOTO__LIST";

    /**
     * Properties of entity UPLOAD_PHOTO_LIST.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key (the true argument), and it maps to the
         * _id column; every other property is an ordinary column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Photo_id = new Property(1, Long.class, "photo_id", false, "PHOTO_ID");
        public final static Property Photo_path = new Property(2, String.class, "photo_path", false, "PHOTO_PATH");
        public final static Property Network = new Property(3, String.class, "network", false, "NETWORK");
        public final static Property Data = new Property(4, String.class, "data", false, "DATA");
        public final static Property Upload_state = new Property(5, String.class, "upload_state", false, "UPLOAD_STATE");
        public final static Property Upload_id = new Property(6, Long.class, "upload_id", false, "UPLOAD_ID");
        public final static Property Baby_id = new Property(7, Long.class, "baby_id", false, "BABY_ID");
        /**
         * Upload_index and Total_num are Integer fields: they are widened to long for bindLong on
         * write and read back with getInt.
         */
        public final static Property Upload_index = new Property(8, Integer.class, "upload_index", false, "UPLOAD_INDEX");
        public final static Property Total_num = new Property(9, Integer.class, "total_num", false, "TOTAL_NUM");
        public final static Property Tag_list = new Property(10, String.class, "tag_list", false, "TAG_LIST");
    }


    public UPLOAD_PHOTO_LISTDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when the DAO belongs to a DaoSession; the single-argument constructor above leaves it
     * without a session.
     */
    public UPLOAD_PHOTO_LISTDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS 'UPLOAD__PHOTO__LIST'
        // (...), so calling it on an existing table does nothing instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which in SQLite makes it the rowid, so a row
        // inserted with a null id gets a number assigned by SQLite; no column is NOT NULL, so
        // every other field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "'UPLOAD__PHOTO__LIST' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'PHOTO_ID' INTEGER," + // 1: photo_id
                "'PHOTO_PATH' TEXT," + // 2: photo_path
                "'NETWORK' TEXT," + // 3: network
                "'DATA' TEXT," + // 4: data
                "'UPLOAD_STATE' TEXT," + // 5: upload_state
                "'UPLOAD_ID' INTEGER," + // 6: upload_id
                "'BABY_ID' INTEGER," + // 7: baby_id
                "'UPLOAD_INDEX' INTEGER," + // 8: upload_index
                "'TOTAL_NUM' INTEGER," + // 9: total_num
                "'TAG_LIST' TEXT);"); // 10: tag_list
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'UPLOAD__PHOTO__LIST'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, UPLOAD_PHOTO_LIST entity) {
        // The statement is reused across entities and null fields are skipped below rather than
        // bound, so without clearing, a value left by the previous entity would be written into
        // this row.
        stmt.clearBindings();
 
        // Bind positions are 1-based, one more than the property index: id (index 0) binds at 1,
        // photo_id (index 1) at 2. A null id stays unbound, so it is written as NULL and SQLite
        // assigns the rowid.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long photo_id = entity.getPhoto_id();
        if (photo_id != null) {
            stmt.bindLong(2, photo_id);
        }
 
        String photo_path = entity.getPhoto_path();
        if (photo_path != null) {
            stmt.bindString(3, photo_path);
        }
 
        String network = entity.getNetwork();
        if (network != null) {
            stmt.bindString(4, network);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(5, data);
        }
 
        String upload_state = entity.getUpload_state();
        if (upload_state != null) {
            stmt.bindString(6, upload_state);
        }
 
        Long upload_id = entity.getUpload_id();
        if (upload_id != null) {
            stmt.bindLong(7, upload_id);
        }
 
        Long baby_id = entity.getBaby_id();
        if (baby_id != null) {
            stmt.bindLong(8, baby_id);
        }
 
        Integer upload_index = entity.getUpload_index();
        if (upload_index != null) {
            stmt.bindLong(9, upload_index);
        }
 
        Integer total_num = entity.getTotal_num();
        if (total_num != null) {
            stmt.bindLong(10, total_num);
        }
 
        String tag_list = entity.getTag_list();
        if (tag_list != null) {
            stmt.bindString(11, tag_list);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns; offset lets the entity's columns start
        // past index 0 when the cursor holds other columns first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UPLOAD_PHOTO_LIST readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull so SQL NULL becomes Java null rather than a number or
        // empty value; the constructor arguments must follow the Properties order exactly.
        UPLOAD_PHOTO_LIST entity = new UPLOAD_PHOTO_LIST( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // photo_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // photo_path
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // network
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // data
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // upload_state
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // upload_id
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // baby_id
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // upload_index
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // total_num
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // tag_list
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UPLOAD_PHOTO_LIST entity, int offset) {
        // Fills an existing instance from the same column layout, overwriting every field
        // including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhoto_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPhoto_path(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNetwork(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setData(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUpload_state(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpload_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setBaby_id(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setUpload_index(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setTotal_num(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setTag_list(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(UPLOAD_PHOTO_LIST entity, long rowId) {
        // Copies the row id returned by the insert into the entity so later update or delete calls
        // find the row; for example, an entity inserted with a null id that SQLite stores as row 7
        // now has id 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UPLOAD_PHOTO_LIST entity) {
        // A null entity yields null instead of throwing; an entity that was never inserted also
        // yields null, since its id is unset.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class's update methods rewrite existing rows for this
        // table.
        return true;
    }
    
}
