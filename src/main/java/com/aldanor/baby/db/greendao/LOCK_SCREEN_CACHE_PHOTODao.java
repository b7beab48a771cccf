/*
 * Maps LOCK_SCREEN_CACHE_PHOTO objects to and from the LOCK__SCREEN__CACHE__PHOTO table through
 * greenDAO's AbstractDao. createTable and dropTable manage the schema, bindValues copies an entity
 * into a prepared statement, and the two readEntity methods copy a cursor row back. The five
 * columns keep the same positions everywhere: property ordinals 0 to 4, cursor offsets offset+0 to
 * offset+4, and bind indexes 1 to 5. The key type is Void, so every key method yields null.
 */
package com.aldanor.baby.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "LOCK__SCREEN__CACHE__PHOTO".
*/
public class LOCK_SCREEN_CACHE_PHOTODao extends AbstractDao<LOCK_SCREEN_CACHE_PHOTO, Void> {

    public static final String TABLENAME = "LOCK__SCREEN__CACHE__PHOTO";

    /**
     * Properties of entity LOCK_SCREEN_CACHE_PHOTO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, whether the property is the primary key
         * (false for all five), and column name. Ordinals must match the column order used by
         * bindValues and readEntity.
         */
        public final static Property Photo_id = new Property(0, String.class, "photo_id", false, "PHOTO_ID");
        public final static Property Photo_data = new Property(1, String.class, "photo_data", false, "PHOTO_DATA");
        public final static Property Create_time = new Property(2, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Local_path = new Property(3, String.class, "local_path", false, "LOCAL_PATH");
        public final static Property Preview_state = new Property(4, String.class, "preview_state", false, "PREVIEW_STATE");
    };


    /**
     * Builds a DAO with no session.
     */
    public LOCK_SCREEN_CACHE_PHOTODao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This is the form DaoSession uses, so the DAO shares that session's identity scope.
     */
    public LOCK_SCREEN_CACHE_PHOTODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // again on an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'LOCK__SCREEN__CACHE__PHOTO' (" + //
                "'PHOTO_ID' TEXT NOT NULL UNIQUE ," + // 0: photo_id
                "'PHOTO_DATA' TEXT," + // 1: photo_data
                "'CREATE_TIME' TEXT," + // 2: create_time
                "'LOCAL_PATH' TEXT," + // 3: local_path
                "'PREVIEW_STATE' TEXT);"); // 4: preview_state
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // The name is quoted exactly as in createTable, including the doubled underscores, so it
        // drops the same table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LOCK__SCREEN__CACHE__PHOTO'";
        db.execSQL(sql);
    }

    @Override    
    protected void bindValues(SQLiteStatement stmt, LOCK_SCREEN_CACHE_PHOTO entity) {
        // Clearing first matters because a null field is skipped instead of bound; without the
        // clear, a value left from the previous entity would be written into that column.
        stmt.clearBindings();
        // Bound without a null check; on Android, bindString throws IllegalArgumentException for
        // null, which keeps the NOT NULL UNIQUE column from getting a null.
        stmt.bindString(1, entity.getPhoto_id());
 
        // Bind indexes are 1-based while property ordinals are 0-based, so ordinal 1 goes to index
        // 2; a null value stays unbound and is stored as SQL NULL.
        String photo_data = entity.getPhoto_data();
        if (photo_data != null) {
            stmt.bindString(2, photo_data);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(3, create_time);
        }
 
        String local_path = entity.getLocal_path();
        if (local_path != null) {
            stmt.bindString(4, local_path);
        }
 
        // Ordinal 4, the last column, binds at index 5.
        String preview_state = entity.getPreview_state();
        if (preview_state != null) {
            stmt.bindString(5, preview_state);
        }
    }

    /**
     * There is no key column, so no key is read from the cursor.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public LOCK_SCREEN_CACHE_PHOTO readEntity(Cursor cursor, int offset) {
        LOCK_SCREEN_CACHE_PHOTO entity = new LOCK_SCREEN_CACHE_PHOTO( //
            cursor.getString(offset + 0), // photo_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // photo_data
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // create_time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // local_path
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // preview_state
        );
        return entity;
    }
     
    /**
     * Fills an existing instance in place, in the same column order as the constructor form above.
     */
    @Override
    public void readEntity(Cursor cursor, LOCK_SCREEN_CACHE_PHOTO entity, int offset) {
        entity.setPhoto_id(cursor.getString(offset + 0));
        entity.setPhoto_data(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreate_time(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLocal_path(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPreview_state(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /**
     * The row id SQLite returns from the insert is dropped, because the entity has no field to
     * store it in.
     */
    @Override
    protected Void updateKeyAfterInsert(LOCK_SCREEN_CACHE_PHOTO entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Returns null for every entity, so objects of this table have no key.
     */
    @Override
    public Void getKey(LOCK_SCREEN_CACHE_PHOTO entity) {
        return null;
    }

    /**
     * Returns true because the entity has setters, which the in-place readEntity depends on.
     */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
