/*
 * Gson fills lots from the nearby, list, keyword, bookable and berth-number searches and from the
 * detail answer. All fields are boxed and stay null when absent.
 */
package com.cloud.api.bean;

/**
 * A parking lot; distance in metres, the flags are on when 1.
 */
public class ParkingInfo {

    /**
     * parkId is the key for the detail, package, berth-registration and AGV requests.
     */
    private Integer parkId;
    private String parkingName;
    private String parkingAddr;
    /**
     * Remaining bookable spaces and remaining parking spaces, as counts.
     */
    private Integer leftBookSpaceNum;
    private Integer leftParkingSpaceNum;
    private Integer distance;
    /**
     * These three flags can be null, so compare them with 1 rather than unboxing.
     */
    private Integer hasCoupon;
    private Integer canBeBooked;
    private Integer canBeBaged;
    private Integer sourceType;

    public Integer getParkId() {
        return parkId;
    }

    public String getParkingName() {
        return parkingName;
    }

    public String getParkingAddr() {
        return parkingAddr;
    }

    public Integer getLeftBookSpaceNum() {
        return leftBookSpaceNum;
    }

    public Integer getLeftParkingSpaceNum() {
        return leftParkingSpaceNum;
    }

    public Integer getDistance() {
        return distance;
    }

    public Integer getHasCoupon() {
        return hasCoupon;
    }

    public Integer getCanBeBooked() {
        return canBeBooked;
    }

    public Integer getCanBeBaged() {
        return canBeBaged;
    }

    public Integer getSourceType() {
        return sourceType;
    }
}
