/*
 * Maps BABY_AND_TAG_RELATION objects to rows of a three-column table for the greenDAO AbstractDao
 * base, which calls bindValues on writes and readKey or readEntity on reads. The Properties
 * ordinals, the createTable column order, the bind indexes (ordinal plus one) and the cursor
 * offsets must stay in step; changing one without the others shifts values into the wrong columns.
 */
package com.aldanor.baby.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "BABY__AND__TAG__RELATION".
 * The row key is the autoincremented id; a baby and tag pair is found by query.
 */
public class BABY_AND_TAG_RELATIONDao extends AbstractDao<BABY_AND_TAG_RELATION, Long> {

    public static final String TABLENAME = "BABY__AND__TAG__RELATION";

    /**
     * Properties of entity BABY_AND_TAG_RELATION.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive long, so the column is NOT NULL and always bound; Tag_id is a boxed Long and
         * may be stored as NULL.
         */
        public final static Property Baby_id = new Property(1, long.class, "baby_id", false, "BABY_ID");
        public final static Property Tag_id = new Property(2, Long.class, "tag_id", false, "TAG_ID");
    }


    public BABY_AND_TAG_RELATIONDao(DaoConfig config) {
        super(config);
    }

    public BABY_AND_TAG_RELATIONDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An id left null on insert is assigned by SQLite, and AUTOINCREMENT keeps the ids of
        // deleted rows from being handed out again.
        db.execSQL("CREATE TABLE " + constraint + "'BABY__AND__TAG__RELATION' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'BABY_ID' INTEGER NOT NULL ," + // 1: baby_id
                "'TAG_ID' INTEGER);"); // 2: tag_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'BABY__AND__TAG__RELATION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, BABY_AND_TAG_RELATION entity) {
        // Clears values bound for a previous entity, so a null field below is written as NULL
        // instead of keeping the earlier value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving parameter 1 unbound inserts NULL into the INTEGER PRIMARY KEY, which makes
        // SQLite choose the next id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getBaby_id());
 
        Long tag_id = entity.getTag_id();
        if (tag_id != null) {
            stmt.bindLong(3, tag_id);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; the key is its first
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BABY_AND_TAG_RELATION readEntity(Cursor cursor, int offset) {
        BABY_AND_TAG_RELATION entity = new BABY_AND_TAG_RELATION( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // baby_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // tag_id
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BABY_AND_TAG_RELATION entity, int offset) {
        // Refills an existing object in place, column by column, in the same order as the
        // constructor arguments above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBaby_id(cursor.getLong(offset + 1));
        entity.setTag_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(BABY_AND_TAG_RELATION entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the rowid is the key itself, so the new id is copied
        // into the entity.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(BABY_AND_TAG_RELATION entity) {
        // Returns null both for a null entity and for one whose id is still null.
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
