/*
 * Gson fills picUrl from the answer; nothing here sets it.
 */
package com.cloud.api.bean;

/**
 * An advertisement of the home banner.
 */
public class AdvertisingInfo {

    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }
}
