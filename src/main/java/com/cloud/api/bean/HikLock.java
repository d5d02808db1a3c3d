/*
 * Gson fills a lock from the list, detail and code answers. It is Serializable, so it can be put
 * whole in an Intent or Bundle.
 */
package com.cloud.api.bean;

import java.io.Serializable;

/**
 * A parking lock of the user; roleType 1 owner, 2 beneficiary.
 */
public class HikLock implements Serializable {

    /**
     * lockCode is the key that every lock request in ApiClient takes.
     */
    private String lockCode;
    private String lockAlias;
    private String lockAddr;
    private String lockMac;
    private Integer roleType;
    /**
     * shareState uses the same values as HikLockConfigureInfo.
     */
    private Integer shareState;
    private String ownerName;
    /**
     * Kept as the server's text, not parsed here.
     */
    private String endValidDate;
    /**
     * A primitive int, so it reads 0 when absent, unlike the Integer fields, which stay null.
     */
    private int scanCount;

    public String getLockCode() {
        return lockCode;
    }

    public String getLockAlias() {
        return lockAlias;
    }

    /**
     * Alias and address can be set locally, for example to show what changeLockInfo just sent.
     */
    public void setLockAlias(String lockAlias) {
        this.lockAlias = lockAlias;
    }

    public String getLockAddr() {
        return lockAddr;
    }

    public void setLockAddr(String lockAddr) {
        this.lockAddr = lockAddr;
    }

    public String getLockMac() {
        return lockMac;
    }

    public Integer getRoleType() {
        return roleType;
    }

    public Integer getShareState() {
        return shareState;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getEndValidDate() {
        return endValidDate;
    }

    public int getScanCount() {
        return scanCount;
    }

    public void setScanCount(int scanCount) {
        this.scanCount = scanCount;
    }
}
