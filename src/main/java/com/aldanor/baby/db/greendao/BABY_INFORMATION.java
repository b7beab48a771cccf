/*
 * Plain data holder for one row of the BABY__INFORMATION table, built and read by
 * BABY_INFORMATIONDao through its constructors and accessors. Besides the two ids, all fifteen
 * fields are Strings, and any that is null is stored as a NULL column.
 */
package com.aldanor.baby.db.greendao;

/**
 * Locally stored baby. baby_id is the primary key, so saving the same baby again replaces its
 * row instead of adding one. The other fields keep the server's text values.
 */
public class BABY_INFORMATION {

    /**
     * Primitive, so it is never null: an object made with the no-argument constructor has id 0 and
     * would be stored under key 0.
     */
    private long baby_id;
    /**
     * Boxed so that a missing user can be stored as NULL.
     */
    private Long user_id;
    private String nickname;
    private String first_name;
    private String last_name;
    private String avatar;
    private String sex;
    private String birthday;
    private String rel_name;
    private String rel_role;
    private String rel_type;
    /**
     * Counts and scores are kept as text; compared as strings, "10" orders before "9", so parse
     * them before any numeric use.
     */
    private String family_num;
    private String pic_num;
    private String relative_num;
    private String topic_num;
    private String score;
    private String total_score;

    /**
     * Leaves baby_id at 0 and every other field null.
     */
    public BABY_INFORMATION() {
    }

    /**
     * Key-only form; all other fields stay null and bindValues writes them as NULL.
     */
    public BABY_INFORMATION(long baby_id) {
        this.baby_id = baby_id;
    }

    /**
     * The parameter order is the column order 0 to 16 that BABY_INFORMATIONDao.readEntity relies
     * on. Because fifteen parameters are Strings, swapping two still compiles but stores values
     * under the wrong columns.
     */
    public BABY_INFORMATION(long baby_id, Long user_id, String nickname, String first_name, String last_name, String avatar, String sex, String birthday, String rel_name, String rel_role, String rel_type, String family_num, String pic_num, String relative_num, String topic_num, String score, String total_score) {
        this.baby_id = baby_id;
        this.user_id = user_id;
        this.nickname = nickname;
        this.first_name = first_name;
        this.last_name = last_name;
        this.avatar = avatar;
        this.sex = sex;
        this.birthday = birthday;
        this.rel_name = rel_name;
        this.rel_role = rel_role;
        this.rel_type = rel_type;
        this.family_num = family_num;
        this.pic_num = pic_num;
        this.relative_num = relative_num;
        this.topic_num = topic_num;
        this.score = score;
        this.total_score = total_score;
    }

    public long getBaby_id() {
        return baby_id;
    }

    /**
     * Changing the id changes which row a later save targets; the row stored under the old id is
     * left as it is.
     */
    public void setBaby_id(long baby_id) {
        this.baby_id = baby_id;
    }

    /**
     * Returns null when the column was NULL or the field was never set.
     */
    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getRel_name() {
        return rel_name;
    }

    public void setRel_name(String rel_name) {
        this.rel_name = rel_name;
    }

    public String getRel_role() {
        return rel_role;
    }

    public void setRel_role(String rel_role) {
        this.rel_role = rel_role;
    }

    public String getRel_type() {
        return rel_type;
    }

    public void setRel_type(String rel_type) {
        this.rel_type = rel_type;
    }

    public String getFamily_num() {
        return family_num;
    }

    public void setFamily_num(String family_num) {
        this.family_num = family_num;
    }

    public String getPic_num() {
        return pic_num;
    }

    public void setPic_num(String pic_num) {
        this.pic_num = pic_num;
    }

    public String getRelative_num() {
        return relative_num;
    }

    public void setRelative_num(String relative_num) {
        this.relative_num = relative_num;
    }

    public String getTopic_num() {
        return topic_num;
    }

    public void setTopic_num(String topic_num) {
        this.topic_num = topic_num;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

}
