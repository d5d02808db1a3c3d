/*
 * Carries a berth registration as the server sends it: status, unique id, park, the isAffordable
 * flag and the preset amount, all read-only through getters.
 */
package com.cloud.api.bean;

/**
 * The user's berth registration; registerStatus 1 means parked.
 */
public class RegisteredBerthInfo {

    /**
     * Compared with 1 to tell whether the car is currently parked.
     */
    private Integer registerStatus;
    private String uniqueId;
    private Integer parkId;
    private Integer isAffordable;
    private Integer presetAmount;

    public Integer getRegisterStatus() {
        return registerStatus;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public Integer getParkId() {
        return parkId;
    }

    public Integer getIsAffordable() {
        return isAffordable;
    }

    public Integer getPresetAmount() {
        return presetAmount;
    }
}
