/*
 * Holds one user profile row, which PERSONAL_INFORMATIONDao reads from and writes to the
 * PERSONAL__INFORMATION table. The fields follow the table's column order, and so do the
 * parameters of the full constructor. The DAO's readEntity relies on that order when it passes
 * cursor values positionally.
 */
package com.aldanor.baby.db.greendao;

/**
 * Locally stored profile of a user. id is the row key; user_id is unique, one row per user.
 */
public class PERSONAL_INFORMATION {

    /**
     * Null until the row is inserted; the DAO leaves a null id unbound so SQLite assigns the key,
     * then writes it back here.
     */
    private Long id;
    /**
     * Primitive, so it defaults to 0 and is never null; the DAO always binds it, and a second row
     * with the same value breaks the UNIQUE constraint.
     */
    private long user_id;
    private String user_name;
    private String nickname;
    private String avatar;
    /**
     * Boxed so a missing value is stored as SQL NULL; the DAO writes it with bindLong and reads it
     * back with getInt.
     */
    private Integer sex;
    /**
     * Boxed like sex, so an unset value becomes a NULL in its INTEGER column instead of 0.
     */
    private Long birthday;
    private String phone;
    private String email;
    private String country;
    private String province;
    private String city;
    private String location;
    private String description;
    /**
     * Nullable like birthday and kept in an INTEGER column.
     */
    private Long last_login;

    public PERSONAL_INFORMATION() {
    }

    /**
     * Sets only the key, leaving user_id 0 and every other field null.
     */
    public PERSONAL_INFORMATION(Long id) {
        this.id = id;
    }

    /**
     * The parameter order must match the column order because PERSONAL_INFORMATIONDao.readEntity
     * passes cursor columns 0 to 14 positionally; swapping two String parameters would silently
     * swap their values.
     */
    public PERSONAL_INFORMATION(Long id, long user_id, String user_name, String nickname, String avatar, Integer sex, Long birthday, String phone, String email, String country, String province, String city, String location, String description, Long last_login) {
        this.id = id;
        this.user_id = user_id;
        this.user_name = user_name;
        this.nickname = nickname;
        this.avatar = avatar;
        this.sex = sex;
        this.birthday = birthday;
        this.phone = phone;
        this.email = email;
        this.country = country;
        this.province = province;
        this.city = city;
        this.location = location;
        this.description = description;
        this.last_login = last_login;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Long getBirthday() {
        return birthday;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getLast_login() {
        return last_login;
    }

    public void setLast_login(Long last_login) {
        this.last_login = last_login;
    }

}
