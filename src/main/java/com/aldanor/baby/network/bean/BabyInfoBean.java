/*
 * Holds one baby record as string properties, each with a plain setter and getter, and does no
 * parsing, validation or copying.
 */
package com.aldanor.baby.network.bean;

public class BabyInfoBean {

    /**
     * Every field is a String, including birthday and the counts and scores below, so callers must
     * parse them themselves; an unset field reads as null.
     */
    private String birthday;
    /**
     * baby_id, user_id and creator_id are independent strings; nothing here ties them together or
     * checks them.
     */
    private String baby_id;
    private String firstname;
    /**
     * rel_name, rel_role and rel_type are kept as given; no set of allowed values is enforced
     * here.
     */
    private String rel_name;
    private String sex;
    private String rel_role;
    private String avatar;
    private String lastname;
    /**
     * score and total_score are stored separately; this class never derives one from the other.
     */
    private String score;
    /**
     * friend_num, pic_num, topic_num and relative_num stay strings, so a value such as "12" must
     * be parsed before any arithmetic, and non-numeric text is not rejected here.
     */
    private String friend_num;
    private String user_id;
    private String pic_num;
    private String nickname;
    private String creator_id;
    private String rel_type;
    private String total_score;
    private String topic_num;
    private String relative_num;

    /**
     * Each setter overwrites its field with the argument as given, null included.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBaby_id(String baby_id) {
        this.baby_id = baby_id;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setRel_name(String rel_name) {
        this.rel_name = rel_name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setRel_role(String rel_role) {
        this.rel_role = rel_role;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setFriend_num(String friend_num) {
        this.friend_num = friend_num;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setPic_num(String pic_num) {
        this.pic_num = pic_num;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public void setRel_type(String rel_type) {
        this.rel_type = rel_type;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public void setTopic_num(String topic_num) {
        this.topic_num = topic_num;
    }

    public void setRelative_num(String relative_num) {
        this.relative_num = relative_num;
    }

    /**
     * Each getter returns the stored reference unchanged, or null if its setter was never called.
     */
    public String getBirthday() {
        return birthday;
    }

    public String getBaby_id() {
        return baby_id;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getRel_name() {
        return rel_name;
    }

    public String getSex() {
        return sex;
    }

    public String getRel_role() {
        return rel_role;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getLastname() {
        return lastname;
    }

    public String getScore() {
        return score;
    }

    public String getFriend_num() {
        return friend_num;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getPic_num() {
        return pic_num;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public String getRel_type() {
        return rel_type;
    }

    public String getTotal_score() {
        return total_score;
    }

    public String getTopic_num() {
        return topic_num;
    }

    public String getRelative_num() {
        return relative_num;
    }

}
