/*
 * The answer of getLockShareConfiguration; its three fields match what setLockShareConfiguration
 * sends.
 */
package com.cloud.api.bean;

/**
 * A lock's share configuration; shareState 1 shared, 2 not shared.
 */
public class HikLockConfigureInfo {

    private Integer shareLimit;
    private Integer shareState;
    private String endValidDate;

    public Integer getShareLimit() {
        return shareLimit;
    }

    public Integer getShareState() {
        return shareState;
    }

    public String getEndValidDate() {
        return endValidDate;
    }
}
