/*
 * Holds one row of the LOCK__SCREEN__CACHE__PHOTO table as five text fields, read and written by
 * LOCK_SCREEN_CACHE_PHOTODao. There is no key field: photo_id is unique in the table but is not
 * used as a primary key.
 */
package com.aldanor.baby.db.greendao;

/**
 * Entity mapped to table "LOCK__SCREEN__CACHE__PHOTO".
 */
public class LOCK_SCREEN_CACHE_PHOTO {

    private String photo_id;
    private String photo_data;
    private String create_time;
    private String local_path;
    private String preview_state;

    /**
     * Leaves every field null, ready to be filled through the setters.
     */
    public LOCK_SCREEN_CACHE_PHOTO() {
    }

    /**
     * The parameter order matches the table's column order, which is the order the DAO's
     * readEntity passes cursor values in.
     */
    public LOCK_SCREEN_CACHE_PHOTO(String photo_id, String photo_data, String create_time, String local_path, String preview_state) {
        this.photo_id = photo_id;
        this.photo_data = photo_data;
        this.create_time = create_time;
        this.local_path = local_path;
        this.preview_state = preview_state;
    }

    /**
     * Must be non-null before the entity is stored, since the DAO binds it without a null check
     * into a NOT NULL column.
     */
    public String getPhoto_id() {
        return photo_id;
    }

    public void setPhoto_id(String photo_id) {
        this.photo_id = photo_id;
    }

    public String getPhoto_data() {
        return photo_data;
    }

    public void setPhoto_data(String photo_data) {
        this.photo_data = photo_data;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public String getPreview_state() {
        return preview_state;
    }

    public void setPreview_state(String preview_state) {
        this.preview_state = preview_state;
    }

}
