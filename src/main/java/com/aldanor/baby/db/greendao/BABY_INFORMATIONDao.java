/*
 * Maps BABY_INFORMATION objects to the seventeen-column BABY__INFORMATION table for greenDAO's
 * AbstractDao, which calls bindValues on writes and readKey or readEntity on reads. The static
 * createTable and dropTable build and remove the table. The key is the baby's own id, taken from
 * the entity rather than generated. Column positions tie together the Properties ordinals, the
 * CREATE TABLE text, the bind indexes (ordinal plus one) and the cursor offsets, so adding a
 * column means changing all four in the same order.
 */
package com.aldanor.baby.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "BABY__INFORMATION".
 * BABY_ID is the primary key, so insertOrReplace of a baby already stored replaces its row.
 */
public class BABY_INFORMATIONDao extends AbstractDao<BABY_INFORMATION, Long> {

    /**
     * The double underscores are part of the table name and must match the quoted name in the SQL
     * below.
     */
    public static final String TABLENAME = "BABY__INFORMATION";

    /**
     * Properties of entity BABY_INFORMATION.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as key (fourth argument true); its primitive type makes the
         * key column non-null.
         */
        public final static Property Baby_id = new Property(0, long.class, "baby_id", true, "BABY_ID");
        /**
         * The boxed Long maps to a nullable INTEGER column; the String properties below map to
         * nullable TEXT columns.
         */
        public final static Property User_id = new Property(1, Long.class, "user_id", false, "USER_ID");
        public final static Property Nickname = new Property(2, String.class, "nickname", false, "NICKNAME");
        public final static Property First_name = new Property(3, String.class, "first_name", false, "FIRST_NAME");
        public final static Property Last_name = new Property(4, String.class, "last_name", false, "LAST_NAME");
        public final static Property Avatar = new Property(5, String.class, "avatar", false, "AVATAR");
        public final static Property Sex = new Property(6, String.class, "sex", false, "SEX");
        public final static Property Birthday = new Property(7, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Rel_name = new Property(8, String.class, "rel_name", false, "REL_NAME");
        public final static Property Rel_role = new Property(9, String.class, "rel_role", false, "REL_ROLE");
        public final static Property Rel_type = new Property(10, String.class, "rel_type", false, "REL_TYPE");
        public final static Property Family_num = new Property(11, String.class, "family_num", false, "FAMILY_NUM");
        public final static Property Pic_num = new Property(12, String.class, "pic_num", false, "PIC_NUM");
        public final static Property Relative_num = new Property(13, String.class, "relative_num", false, "RELATIVE_NUM");
        public final static Property Topic_num = new Property(14, String.class, "topic_num", false, "TOPIC_NUM");
        public final static Property Score = new Property(15, String.class, "score", false, "SCORE");
        public final static Property Total_score = new Property(16, String.class, "total_score", false, "TOTAL_SCORE");
    }


    public BABY_INFORMATIONDao(DaoConfig config) {
        super(config);
    }

    public BABY_INFORMATIONDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes BABY_ID the SQLite rowid. There is no AUTOINCREMENT, and
        // because the id is always bound, SQLite never chooses one itself.
        db.execSQL("CREATE TABLE " + constraint + "'BABY__INFORMATION' (" + //
                "'BABY_ID' INTEGER PRIMARY KEY NOT NULL ," + // 0: baby_id
                "'USER_ID' INTEGER," + // 1: user_id
                "'NICKNAME' TEXT," + // 2: nickname
                "'FIRST_NAME' TEXT," + // 3: first_name
                "'LAST_NAME' TEXT," + // 4: last_name
                "'AVATAR' TEXT," + // 5: avatar
                "'SEX' TEXT," + // 6: sex
                "'BIRTHDAY' TEXT," + // 7: birthday
                "'REL_NAME' TEXT," + // 8: rel_name
                "'REL_ROLE' TEXT," + // 9: rel_role
                "'REL_TYPE' TEXT," + // 10: rel_type
                "'FAMILY_NUM' TEXT," + // 11: family_num
                "'PIC_NUM' TEXT," + // 12: pic_num
                "'RELATIVE_NUM' TEXT," + // 13: relative_num
                "'TOPIC_NUM' TEXT," + // 14: topic_num
                "'SCORE' TEXT," + // 15: score
                "'TOTAL_SCORE' TEXT);"); // 16: total_score
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'BABY__INFORMATION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, BABY_INFORMATION entity) {
        // Clears the bindings of the previous entity, so the null fields skipped below are written
        // as NULL and do not keep the last entity's values.
        stmt.clearBindings();
 
        // Always bound, even when 0, because the field is primitive.
        stmt.bindLong(1, entity.getBaby_id());
 
        // The bind index is the ordinal plus one: user_id has ordinal 1 and binds at 2, and score,
        // ordinal 15, binds at 16.
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(2, user_id);
        }
 
        // Each null String is skipped, which leaves its parameter NULL after clearBindings.
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(3, nickname);
        }
 
        String first_name = entity.getFirst_name();
        if (first_name != null) {
            stmt.bindString(4, first_name);
        }
 
        String last_name = entity.getLast_name();
        if (last_name != null) {
            stmt.bindString(5, last_name);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(6, avatar);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(7, sex);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(8, birthday);
        }
 
        String rel_name = entity.getRel_name();
        if (rel_name != null) {
            stmt.bindString(9, rel_name);
        }
 
        String rel_role = entity.getRel_role();
        if (rel_role != null) {
            stmt.bindString(10, rel_role);
        }
 
        String rel_type = entity.getRel_type();
        if (rel_type != null) {
            stmt.bindString(11, rel_type);
        }
 
        String family_num = entity.getFamily_num();
        if (family_num != null) {
            stmt.bindString(12, family_num);
        }
 
        String pic_num = entity.getPic_num();
        if (pic_num != null) {
            stmt.bindString(13, pic_num);
        }
 
        String relative_num = entity.getRelative_num();
        if (relative_num != null) {
            stmt.bindString(14, relative_num);
        }
 
        String topic_num = entity.getTopic_num();
        if (topic_num != null) {
            stmt.bindString(15, topic_num);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(16, score);
        }
 
        String total_score = entity.getTotal_score();
        if (total_score != null) {
            stmt.bindString(17, total_score);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check, unlike a nullable key, because BABY_ID is declared NOT NULL.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BABY_INFORMATION readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches cursor columns
        // offset+0 to offset+16.
        BABY_INFORMATION entity = new BABY_INFORMATION( //
            cursor.getLong(offset + 0), // baby_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // first_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // last_name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // avatar
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sex
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // birthday
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // rel_name
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // rel_role
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // rel_type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // family_num
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // pic_num
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // relative_num
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // topic_num
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // score
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // total_score
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BABY_INFORMATION entity, int offset) {
        // Overwrites every field of an existing object, including the key; NULL columns set their
        // fields to null.
        entity.setBaby_id(cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setNickname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFirst_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLast_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAvatar(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSex(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBirthday(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRel_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRel_role(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRel_type(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFamily_num(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPic_num(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRelative_num(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTopic_num(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setScore(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTotal_score(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(BABY_INFORMATION entity, long rowId) {
        // The rowid of an INTEGER PRIMARY KEY row equals BABY_ID, so this writes back the value
        // that was already bound.
        entity.setBaby_id(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(BABY_INFORMATION entity) {
        // A non-null entity always yields a non-null key, which is 0 if the id was never set.
        if(entity != null) {
            return entity.getBaby_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class's update operations run for this entity type.
        return true;
    }

}
