/*
 * Holds one tag row of TAG__INFORMATION, which TAG_INFORMATIONDao reads and writes. The fields and
 * the full constructor's parameters follow the table's column order.
 */
package com.aldanor.baby.db.greendao;

/**
 * Locally stored tag. tag_id is the primary key, so saving a tag again replaces its row.
 */
public class TAG_INFORMATION {

    /**
     * Primitive key, so a new TAG_INFORMATION() has tag_id 0, and the DAO stores that 0 as the row
     * key unless it is set first.
     */
    private long tag_id;
    private String name;
    private String desc;
    private String type;
    private String source;
    private String photo;
    /**
     * rank is held as text, so ordering by RANK in SQL compares strings; for example, "10" sorts
     * before "9".
     */
    private String rank;
    private String is_rec;
    private String create_time;

    public TAG_INFORMATION() {
    }

    public TAG_INFORMATION(long tag_id) {
        this.tag_id = tag_id;
    }

    /**
     * The parameter order follows the columns that TAG_INFORMATIONDao.readEntity passes
     * positionally, so reordering it would put values in the wrong fields.
     */
    public TAG_INFORMATION(long tag_id, String name, String desc, String type, String source, String photo, String rank, String is_rec, String create_time) {
        this.tag_id = tag_id;
        this.name = name;
        this.desc = desc;
        this.type = type;
        this.source = source;
        this.photo = photo;
        this.rank = rank;
        this.is_rec = is_rec;
        this.create_time = create_time;
    }

    public long getTag_id() {
        return tag_id;
    }

    public void setTag_id(long tag_id) {
        this.tag_id = tag_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getIs_rec() {
        return is_rec;
    }

    public void setIs_rec(String is_rec) {
        this.is_rec = is_rec;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

}
