/*
 * Holds one tag as plain fields with matching getters and setters and no other logic. tag_id is
 * the only numeric field. rank, is_rec and create_time are kept as strings even though their names
 * suggest numbers or flags, so whoever uses them must parse them and allow for null.
 */
package com.aldanor.baby.network.bean;

/**
 * A tag of a baby. tag_id is a long, so a missing key reads as 0; the other fields are strings
 * and stay null when absent. Also stored as JSON in UPLOAD_PHOTO_LIST.tag_list.
 */
public class TagBean {

    /**
     * Because a missing tag_id and a real id of 0 both read as 0, code that needs to tell the two
     * apart cannot rely on this field alone.
     */
    private long tag_id;
    private String name;
    private String type;
    private String desc;
    private String photo;
    /**
     * rank is text, so compare parsed values: as strings "9" sorts after "10".
     */
    private String rank;
    private String source;
    private String is_rec;
    private String create_time;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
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
