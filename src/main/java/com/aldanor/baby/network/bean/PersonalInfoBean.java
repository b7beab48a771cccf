/*
 * Holds a profile as plain data and does no checking or conversion: every getter returns its field
 * unchanged and every setter overwrites it. A value the server omits stays null, and blank or
 * malformed text passes through as is. AccountRegPhoneResponseData.DataEntity extends this class,
 * so the registration response carries these same fields beside its token. Code that reads sex,
 * birthday or last_login as a number must guard against null and non-numeric strings itself, since
 * nothing here does.
 */
package com.aldanor.baby.network.bean;

/**
 * A user's profile as the server sends it. Each field name is its JSON key. Every value is a
 * string, including user_id, sex, birthday and last_login, which PersonalInfoDao parses as numbers.
 */
public class PersonalInfoBean {

    /**
     * Kept as text, so it has to be parsed before it can be matched against numeric ids such as
     * THIRD_PARTY.user_id, which is a long.
     */
    private String user_id;
    private String username;
    private String nickname;
    private String avatar;
    /**
     * A string here, the same form in which AccountRegPhoneRequestData holds sex.
     */
    private String sex;
    private String birthday;
    private String phone;
    private String email;
    private String country;
    private String province;
    private String city;
    private String location;
    private String description;
    private String last_login;
    /**
     * rel_type, rel_role and rel_name are independent strings with nothing tying them together, so
     * any one of them can be null while the others are set.
     */
    private String rel_type;
    private String rel_role;
    private String rel_name;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public String getLast_login() {
        return last_login;
    }

    public void setLast_login(String last_login) {
        this.last_login = last_login;
    }

    public String getRel_type() {
        return rel_type;
    }

    public void setRel_type(String rel_type) {
        this.rel_type = rel_type;
    }

    public String getRel_role() {
        return rel_role;
    }

    public void setRel_role(String rel_role) {
        this.rel_role = rel_role;
    }

    public String getRel_name() {
        return rel_name;
    }

    public void setRel_name(String rel_name) {
        this.rel_name = rel_name;
    }
}
