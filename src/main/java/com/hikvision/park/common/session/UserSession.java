/*
 * Gives the whole app typed access to the signed-in user's cached data through one shared
 * instance. Every getter fetches a fresh UserInfo from CacheManager and returns null when none is
 * cached. Every setter reads the cached object, changes one field and saves the whole object back.
 * Login state depends only on the cached token, not on UserInfo.
 */
package com.hikvision.park.common.session;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.cloud.api.CacheManager;
import com.cloud.api.bean.PlateInfo;
import com.cloud.api.bean.UserInfo;

/**
 * 用户信息会话<br>
 */
public class UserSession {

    /**
     * Only the application context is stored, so holding it statically keeps no activity alive.
     */
    @SuppressLint("StaticFieldLeak")
    private static UserSession instance;
    private final Context appContext;

    private UserSession(Context appContext) {
        this.appContext = appContext.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent first calls create one instance. Only the first caller's
     * context is used.
     */
    public synchronized static UserSession getInstance(Context context) {
        if (instance == null) {
            instance = new UserSession(context);
        }
        return instance;
    }

    /**
     * 获取缓存中用户信息<br>
     */
    public UserInfo getUserInfo() {
        return CacheManager.getInstance(appContext).getUserInfo();
    }

    /**
     * 将用户信息保存至缓存<br>
     */
    public void saveUserInfo(UserInfo userInfo) {
        CacheManager.getInstance(appContext).saveUserInfo(userInfo);
    }

    public boolean isLoggedIn() {
        // A non-empty token counts as logged in, even if no UserInfo is cached.
        return !TextUtils.isEmpty(CacheManager.getInstance(appContext).getToken());
    }

    /** 用户是否有绑定车牌 */
    public boolean hasPlate() {
        PlateInfo plateInfo = getPlateInfo();
        // A plate counts only when its number is non-empty.
        return plateInfo != null && !TextUtils.isEmpty(plateInfo.getPlateNo());
    }

    public Long getUserId() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null? userInfo.getUserId() : null;
    }

    public String getPassword() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null? userInfo.getPassword() : null;
    }

    /**
     * Requires a cached user: the object is modified before the save, with no null check.
     */
    public void setPassword(String password) {
        UserInfo userInfo = getUserInfo();
        userInfo.setPassword(password);
        saveUserInfo(userInfo);
    }

    public PlateInfo getPlateInfo() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null? userInfo.getPlateInfo() : null;
    }

    /**
     * Same read, modify and save pattern as setPassword, with the same need for a cached user.
     */
    public void setPlateInfo(PlateInfo plateInfo) {
        UserInfo userInfo = getUserInfo();
        userInfo.setPlateInfo(plateInfo);
        saveUserInfo(userInfo);
    }

    public String getPhone() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null? userInfo.getPhone() : null;
    }

    /**
     * Same read, modify and save pattern as setPassword.
     */
    public void setPhone(String phone) {
        UserInfo userInfo = getUserInfo();
        userInfo.setPhone(phone);
        saveUserInfo(userInfo);
    }

    public String getUserName() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null? userInfo.getUserName() : null;
    }

    public String getAvatarUrl() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null? userInfo.getAvatarUrl() : null;
    }

    /**
     * Same read, modify and save pattern as setPassword.
     */
    public void setAvatarUrl(String avatarUrl) {
        UserInfo userInfo = getUserInfo();
        userInfo.setAvatarUrl(avatarUrl);
        saveUserInfo(userInfo);
    }

    public String getBirthday() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null? userInfo.getBirthday() : null;
    }

    public Integer getGender() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null? userInfo.getGender() : null;
    }

}
