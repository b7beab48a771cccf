/*
 * Maps TAG_INFORMATION objects to a nine-column table whose TAG_ID key is supplied by the caller
 * rather than generated. DaoMaster creates and drops the table with the static methods. The
 * greenDAO base class uses bindValues for writes, readKey and readEntity for loads, and
 * updateKeyAfterInsert after an insert. Property ordinals, CREATE TABLE column order, bind indexes
 * and cursor offsets all describe the same column sequence.
 */
package com.aldanor.baby.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TAG__INFORMATION".
 * TAG_ID is the primary key, so insertOrReplace of a tag already stored replaces its row.
 */
public class TAG_INFORMATIONDao extends AbstractDao<TAG_INFORMATION, Long> {

    public static final String TABLENAME = "TAG__INFORMATION";

    /**
     * Properties of entity TAG_INFORMATION.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A primitive key property: long.class means a tag's key is never null.
         */
        public final static Property Tag_id = new Property(0, long.class, "tag_id", true, "TAG_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Desc = new Property(2, String.class, "desc", false, "DESC");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Source = new Property(4, String.class, "source", false, "SOURCE");
        public final static Property Photo = new Property(5, String.class, "photo", false, "PHOTO");
        public final static Property Rank = new Property(6, String.class, "rank", false, "RANK");
        public final static Property Is_rec = new Property(7, String.class, "is_rec", false, "IS_REC");
        public final static Property Create_time = new Property(8, String.class, "create_time", false, "CREATE_TIME");
    }


    public TAG_INFORMATIONDao(DaoConfig config) {
        super(config);
    }

    public TAG_INFORMATIONDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // There is no AUTOINCREMENT here: TAG_ID is an INTEGER PRIMARY KEY, which SQLite treats as
        // the rowid, and the caller supplies its value.
        db.execSQL("CREATE TABLE " + constraint + "'TAG__INFORMATION' (" + //
                "'TAG_ID' INTEGER PRIMARY KEY NOT NULL ," + // 0: tag_id
                "'NAME' TEXT," + // 1: name
                "'DESC' TEXT," + // 2: desc
                "'TYPE' TEXT," + // 3: type
                "'SOURCE' TEXT," + // 4: source
                "'PHOTO' TEXT," + // 5: photo
                "'RANK' TEXT," + // 6: rank
                "'IS_REC' TEXT," + // 7: is_rec
                "'CREATE_TIME' TEXT);"); // 8: create_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TAG__INFORMATION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TAG_INFORMATION entity) {
        // Clearing first makes every nullable text field skipped below a NULL in the row.
        stmt.clearBindings();
 
        // Always bound, so SQLite never picks this key itself; a plain insert of a tag_id already
        // stored fails on the primary key.
        stmt.bindLong(1, entity.getTag_id());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(3, desc);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(5, source);
        }
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(6, photo);
        }
 
        String rank = entity.getRank();
        if (rank != null) {
            stmt.bindString(7, rank);
        }
 
        String is_rec = entity.getIs_rec();
        if (is_rec != null) {
            stmt.bindString(8, is_rec);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(9, create_time);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No isNull check is made because the key column is NOT NULL.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TAG_INFORMATION readEntity(Cursor cursor, int offset) {
        // Cursor offsets 0 to 8 are passed in constructor order, with only the key read without a
        // null check.
        TAG_INFORMATION entity = new TAG_INFORMATION( //
            cursor.getLong(offset + 0), // tag_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // desc
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // source
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // photo
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // rank
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // is_rec
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // create_time
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TAG_INFORMATION entity, int offset) {
        // Refreshes every field of an existing object in place.
        entity.setTag_id(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDesc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSource(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhoto(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRank(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIs_rec(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreate_time(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TAG_INFORMATION entity, long rowId) {
        // Because TAG_ID is the rowid, rowId equals the tag_id that bindValues bound; for example,
        // inserting tag 42 gives 42, so this setter leaves the value unchanged.
        entity.setTag_id(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(TAG_INFORMATION entity) {
        // A non-null entity always yields a key, 0 if tag_id was never set.
        if(entity != null) {
            return entity.getTag_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class write changed tags back with update, matched by
        // TAG_ID.
        return true;
    }

}
