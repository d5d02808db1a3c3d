/*
 * Gson fills both fields, and each is null when the answer omits it.
 */
package com.cloud.api.bean;

/**
 * A bag or book package: its duration and its price in fen.
 */
public class BasePackage {

    private Integer duration;
    private Integer price;

    public Integer getDuration() {
        return duration;
    }

    public Integer getPrice() {
        return price;
    }
}
