/*
 * Maps THIRD_PARTY entities to the THIRD__PARTY SQLite table through greenDAO's AbstractDao base
 * class. createTable and dropTable manage the schema, and bindValues writes an entity into a
 * prepared statement. readKey and the two readEntity methods read an entity back from a cursor
 * row, and updateKeyAfterInsert stores the generated row id in the entity. All of them depend on
 * one fixed column order, id through create_time at positions 0 to 9, which Properties records, so
 * adding or reordering a column means changing every one of them together.
 */
package com.aldanor.baby.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "THIRD__PARTY".
 * The row key is the autoincremented id; rows are found by USER_ID, which is unique.
 */
public class THIRD_PARTYDao extends AbstractDao<THIRD_PARTY, Long> {

    public static final String TABLENAME = "THIRD__PARTY";

    /**
     * Properties of entity THIRD_PARTY.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each entry gives the ordinal, Java type, field name, primary-key flag and column name;
         * Id is the only primary key and maps to column _id rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, long.class, "user_id", false, "USER_ID");
        public final static Property Pk_id = new Property(2, String.class, "pk_id", false, "PK_ID");
        public final static Property Pid = new Property(3, String.class, "pid", false, "PID");
        public final static Property Ptype = new Property(4, String.class, "ptype", false, "PTYPE");
        public final static Property Unionid = new Property(5, String.class, "unionid", false, "UNIONID");
        public final static Property Access_token = new Property(6, String.class, "access_token", false, "ACCESS_TOKEN");
        public final static Property Refresh_token = new Property(7, String.class, "refresh_token", false, "REFRESH_TOKEN");
        public final static Property Token_expire = new Property(8, String.class, "token_expire", false, "TOKEN_EXPIRE");
        public final static Property Create_time = new Property(9, String.class, "create_time", false, "CREATE_TIME");
    }


    public THIRD_PARTYDao(DaoConfig config) {
        super(config);
    }

    public THIRD_PARTYDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS 'THIRD__PARTY'
        // (...), so calling it when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // USER_ID is the only column declared NOT NULL and UNIQUE; the rest are nullable TEXT,
        // which matches the null checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "'THIRD__PARTY' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'USER_ID' INTEGER NOT NULL UNIQUE ," + // 1: user_id
                "'PK_ID' TEXT," + // 2: pk_id
                "'PID' TEXT," + // 3: pid
                "'PTYPE' TEXT," + // 4: ptype
                "'UNIONID' TEXT," + // 5: unionid
                "'ACCESS_TOKEN' TEXT," + // 6: access_token
                "'REFRESH_TOKEN' TEXT," + // 7: refresh_token
                "'TOKEN_EXPIRE' TEXT," + // 8: token_expire
                "'CREATE_TIME' TEXT);"); // 9: create_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS 'THIRD__PARTY', which does nothing
        // when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'THIRD__PARTY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, THIRD_PARTY entity) {
        // A null field skips its bind call below, so clearing first is what leaves that parameter
        // NULL rather than holding a value from an earlier binding of the same statement.
        stmt.clearBindings();
 
        // Bind indexes are one-based, so column position n goes to parameter n+1; a null id leaves
        // parameter 1 unbound, which SQLite treats as NULL, and the table then fills in a new
        // autoincrement key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // user_id is primitive and always bound, so an entity whose user_id was never set writes
        // 0.
        stmt.bindLong(2, entity.getUser_id());
 
        String pk_id = entity.getPk_id();
        if (pk_id != null) {
            stmt.bindString(3, pk_id);
        }
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(4, pid);
        }
 
        String ptype = entity.getPtype();
        if (ptype != null) {
            stmt.bindString(5, ptype);
        }
 
        String unionid = entity.getUnionid();
        if (unionid != null) {
            stmt.bindString(6, unionid);
        }
 
        String access_token = entity.getAccess_token();
        if (access_token != null) {
            stmt.bindString(7, access_token);
        }
 
        String refresh_token = entity.getRefresh_token();
        if (refresh_token != null) {
            stmt.bindString(8, refresh_token);
        }
 
        String token_expire = entity.getToken_expire();
        if (token_expire != null) {
            stmt.bindString(9, token_expire);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(10, create_time);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key sits at offset
        // + 0; a NULL there gives null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public THIRD_PARTY readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first so that NULL stays null; user_id at
        // offset + 1 is read directly because its column is NOT NULL.
        THIRD_PARTY entity = new THIRD_PARTY( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pk_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ptype
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // unionid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // access_token
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // refresh_token
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // token_expire
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // create_time
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, THIRD_PARTY entity, int offset) {
        // Fills an existing entity in place, using the same column offsets and null handling as
        // the constructing readEntity above, so the two must be kept in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.getLong(offset + 1));
        entity.setPk_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPtype(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUnionid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAccess_token(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRefresh_token(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setToken_expire(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreate_time(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(THIRD_PARTY entity, long rowId) {
        // Copies the database row id into the entity so that getKey, and through it later updates
        // and deletes, find this row; for an INTEGER PRIMARY KEY column the row id equals _id.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(THIRD_PARTY entity) {
        // A null entity yields a null key rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class run UPDATE statements for this entity as well as
        // inserts and deletes.
        return true;
    }

}
