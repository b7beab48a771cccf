/*
 * Maps BABY_RELATION_LIST objects to a table whose only column is an autoincrement key. DaoMaster
 * calls the static createTable and dropTable to build or remove the table. The greenDAO base class
 * calls bindValues to fill insert statements, and readKey and the two readEntity methods to turn
 * cursor rows into objects. It then calls updateKeyAfterInsert so an inserted object holds the id
 * SQLite gave its row.
 */
package com.aldanor.baby.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "BABY__RELATION__LIST".
 * Table with only its key column.
 */
public class BABY_RELATION_LISTDao extends AbstractDao<BABY_RELATION_LIST, Long> {

    public static final String TABLENAME = "BABY__RELATION__LIST";

    /**
     * Properties of entity BABY_RELATION_LIST.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 must match the column's position in the CREATE TABLE statement and the offset
         * + 0 used by the read methods; the true flag marks it as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public BABY_RELATION_LISTDao(DaoConfig config) {
        super(config);
    }

    public BABY_RELATION_LISTDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows are
        // deleted.
        db.execSQL("CREATE TABLE " + constraint + "'BABY__RELATION__LIST' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'BABY__RELATION__LIST'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, BABY_RELATION_LIST entity) {
        // Clearing first leaves every parameter NULL unless it is bound below, so a reused
        // statement never carries the id of the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When id is null the parameter stays NULL and SQLite assigns the next key;
        // updateKeyAfterInsert then copies that key into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BABY_RELATION_LIST readEntity(Cursor cursor, int offset) {
        BABY_RELATION_LIST entity = new BABY_RELATION_LIST( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BABY_RELATION_LIST entity, int offset) {
        // Unlike the other readEntity, this overwrites the key of an object that already exists
        // instead of creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(BABY_RELATION_LIST entity, long rowId) {
        // rowId is the value SQLite assigned to _id, because an INTEGER PRIMARY KEY column is the
        // rowid.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(BABY_RELATION_LIST entity) {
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
