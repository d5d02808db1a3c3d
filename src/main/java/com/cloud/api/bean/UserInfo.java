/*
 * Carries the signed-in user's profile and account balance. Only the password, default plate,
 * phone and avatar have setters, so only those can change after the object is filled; the other
 * fields are read-only here.
 */
package com.cloud.api.bean;

/**
 * The signed-in user; plateInfo is the default plate.
 */
public class UserInfo {

    private Long userId;
    private String password;
    private PlateInfo plateInfo;
    private String phone;
    private String userName;
    private String avatarUrl;
    private String birthday;
    private Integer gender;
    /** In fen. */
    private Integer balance;

    /**
     * Fen, so 150 means 1.5 yuan; AmountUtils.fen2yuan turns it into display text, but it takes a
     * long, so a null balance cannot be passed to it directly.
     */
    public Integer getBalance() {
        return balance;
    }

    public Long getUserId() {
        return userId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public PlateInfo getPlateInfo() {
        return plateInfo;
    }

    public void setPlateInfo(PlateInfo plateInfo) {
        this.plateInfo = plateInfo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getBirthday() {
        return birthday;
    }

    public Integer getGender() {
        return gender;
    }
}
