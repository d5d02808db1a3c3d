/*
 * Keeps the signed-in state across launches in one private SharedPreferences file. Strings are
 * stored as they are, while beans are turned into JSON with Gson on write and parsed back on read.
 * ApiClient reads the token from here before each request, so saveToken must run before any call
 * that needs it.
 */
package com.cloud.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.cloud.api.bean.AppConfigInfo;
import com.cloud.api.bean.UserInfo;
import com.google.gson.Gson;

/**
 * The app's one local store: token, user info, app config and city name, kept in
 * SharedPreferences (beans as JSON).
 */
public class CacheManager {

    /**
     * These keys name the stored values; renaming one leaves earlier data unread.
     */
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_APP_CONFIG = "app_config";
    private static final String KEY_CITY_NAME = "city_name";

    /**
     * Only the application context is kept, so this static field holds no activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static CacheManager instance;
    private final Context appContext;
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private CacheManager(Context appContext) {
        this.appContext = appContext;
        // Every instance opens the same file name, so replacing the instance keeps the app's
        // stored data.
        preferences = appContext.getSharedPreferences("api_cache", Context.MODE_PRIVATE);
    }

    /**
     * One per application; a new application (as in each Robolectric test) gets a new one.
     */
    public static synchronized CacheManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new CacheManager(appContext);
        }
        return instance;
    }

    public String getToken() {
        // null until a token is saved.
        return preferences.getString(KEY_TOKEN, null);
    }

    public void saveToken(String token) {
        // apply updates memory at once and writes to disk later, so a following getToken already
        // sees the new value. Saving null removes the entry.
        preferences.edit().putString(KEY_TOKEN, token).apply();
    }

    public UserInfo getUserInfo() {
        return read(KEY_USER_INFO, UserInfo.class);
    }

    public void saveUserInfo(UserInfo userInfo) {
        write(KEY_USER_INFO, userInfo);
    }

    public AppConfigInfo getAppConfigInfo() {
        return read(KEY_APP_CONFIG, AppConfigInfo.class);
    }

    public void saveAppConfigInfo(AppConfigInfo appConfigInfo) {
        write(KEY_APP_CONFIG, appConfigInfo);
    }

    public String getCityName() {
        // Unlike the token and the beans, a missing city name reads as an empty string, not null.
        return preferences.getString(KEY_CITY_NAME, "");
    }

    public void saveCityName(String cityName) {
        preferences.edit().putString(KEY_CITY_NAME, cityName).apply();
    }

    private <T> T read(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        // A missing key gives null. Otherwise Gson parses a new bean on every read, so changing a
        // returned bean does not change the cache.
        return json == null ? null : gson.fromJson(json, type);
    }

    private void write(String key, Object bean) {
        // A null bean stores null, which clears the key, so the next read returns null.
        preferences.edit().putString(key, bean == null ? null : gson.toJson(bean)).apply();
    }
}
