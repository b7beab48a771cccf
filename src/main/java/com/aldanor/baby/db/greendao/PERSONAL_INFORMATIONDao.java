/*
 * Maps PERSONAL_INFORMATION objects to a fifteen-column table keyed by an autoincrement _id, with
 * USER_ID held NOT NULL and UNIQUE. DaoMaster creates and drops the table through the static
 * methods. The greenDAO base class calls bindValues on insert or update, readEntity and readKey on
 * loading, and updateKeyAfterInsert afterwards. Each column's position is fixed four times: in
 * Properties, in the CREATE TABLE text, in the bind indexes, which start at 1, and in the cursor
 * offsets, which start at 0. All four must change together.
 */
package com.aldanor.baby.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "PERSONAL__INFORMATION".
 * The row key is the autoincremented id; rows are found by USER_ID, which is unique.
 */
public class PERSONAL_INFORMATIONDao extends AbstractDao<PERSONAL_INFORMATION, Long> {

    public static final String TABLENAME = "PERSONAL__INFORMATION";

    /**
     * Properties of entity PERSONAL_INFORMATION.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 14 are the column positions in CREATE TABLE, the cursor offsets in
         * readEntity, and one less than the parameter indexes in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared with long.class to match the NOT NULL column, so this property never holds
         * null.
         */
        public final static Property User_id = new Property(1, long.class, "user_id", false, "USER_ID");
        public final static Property User_name = new Property(2, String.class, "user_name", false, "USER_NAME");
        public final static Property Nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
        public final static Property Avatar = new Property(4, String.class, "avatar", false, "AVATAR");
        public final static Property Sex = new Property(5, Integer.class, "sex", false, "SEX");
        public final static Property Birthday = new Property(6, Long.class, "birthday", false, "BIRTHDAY");
        public final static Property Phone = new Property(7, String.class, "phone", false, "PHONE");
        public final static Property Email = new Property(8, String.class, "email", false, "EMAIL");
        public final static Property Country = new Property(9, String.class, "country", false, "COUNTRY");
        public final static Property Province = new Property(10, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(11, String.class, "city", false, "CITY");
        public final static Property Location = new Property(12, String.class, "location", false, "LOCATION");
        public final static Property Description = new Property(13, String.class, "description", false, "DESCRIPTION");
        public final static Property Last_login = new Property(14, Long.class, "last_login", false, "LAST_LOGIN");
    }


    public PERSONAL_INFORMATIONDao(DaoConfig config) {
        super(config);
    }

    public PERSONAL_INFORMATIONDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The single-quoted names are accepted by SQLite as identifiers; the table name must match
        // TABLENAME for queries built from it.
        db.execSQL("CREATE TABLE " + constraint + "'PERSONAL__INFORMATION' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'USER_ID' INTEGER NOT NULL UNIQUE ," + // 1: user_id
                "'USER_NAME' TEXT," + // 2: user_name
                "'NICKNAME' TEXT," + // 3: nickname
                "'AVATAR' TEXT," + // 4: avatar
                "'SEX' INTEGER," + // 5: sex
                "'BIRTHDAY' INTEGER," + // 6: birthday
                "'PHONE' TEXT," + // 7: phone
                "'EMAIL' TEXT," + // 8: email
                "'COUNTRY' TEXT," + // 9: country
                "'PROVINCE' TEXT," + // 10: province
                "'CITY' TEXT," + // 11: city
                "'LOCATION' TEXT," + // 12: location
                "'DESCRIPTION' TEXT," + // 13: description
                "'LAST_LOGIN' INTEGER);"); // 14: last_login
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PERSONAL__INFORMATION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PERSONAL_INFORMATION entity) {
        // Clearing first means every nullable field skipped below is written as NULL rather than
        // keeping a value bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound so SQLite's AUTOINCREMENT picks the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // No null check because user_id is primitive; an entity whose user_id was never set is
        // stored with 0, and a second such entity then fails the UNIQUE constraint.
        stmt.bindLong(2, entity.getUser_id());
 
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(3, user_name);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
 
        Integer sex = entity.getSex();
        if (sex != null) {
            // The Integer is widened to long for bindLong; SQLite stores it as INTEGER.
            stmt.bindLong(6, sex);
        }
 
        Long birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindLong(7, birthday);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(8, phone);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(9, email);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(10, country);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(11, province);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(12, city);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(13, location);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(14, description);
        }
 
        Long last_login = entity.getLast_login();
        if (last_login != null) {
            stmt.bindLong(15, last_login);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the same code read an entity whose columns start partway through a wider
        // row; for example, offset 3 takes the id from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PERSONAL_INFORMATION readEntity(Cursor cursor, int offset) {
        // Values are passed in constructor order, so column offset + n must line up with the n-th
        // constructor parameter.
        PERSONAL_INFORMATION entity = new PERSONAL_INFORMATION( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // user_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // avatar
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // sex
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // birthday
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // phone
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // email
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // country
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // province
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // city
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // location
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // description
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14) // last_login
        );
        // Every nullable column is checked with isNull first, so an SQL NULL becomes a Java null
        // rather than an empty string or 0.
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PERSONAL_INFORMATION entity, int offset) {
        // Overwrites every field of an existing object, including user_id, so a refreshed object
        // matches its row exactly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.getLong(offset + 1));
        entity.setUser_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSex(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setBirthday(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEmail(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCountry(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setProvince(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCity(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLocation(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDescription(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLast_login(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(PERSONAL_INFORMATION entity, long rowId) {
        // rowId equals the new _id because an INTEGER PRIMARY KEY column is the SQLite rowid.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(PERSONAL_INFORMATION entity) {
        // A null entity yields a null key instead of throwing, and an entity that was never
        // inserted also yields null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class write changed objects back with update.
        return true;
    }

}
