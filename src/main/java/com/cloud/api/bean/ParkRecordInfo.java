/*
 * Gson fills each record from getParkRecordList and the detail answer. Every field is boxed and
 * stays null when the answer omits it.
 */
package com.cloud.api.bean;

/**
 * A park record; amounts in fen.
 */
public class ParkRecordInfo {

    /**
     * The recordId of a page's last record is the lastId of the next page request.
     */
    private Integer recordId;
    /**
     * uniqueId together with parkId identifies the record for getParkRecordDetailInfo and
     * createBillPayOrder.
     */
    private String uniqueId;
    private Integer parkId;
    private String parkingName;
    private String plateNo;
    private Integer plateColor;
    /**
     * The start time and the period are the server's text, not parsed here.
     */
    private String parkStartTime;
    private String parkPeriodTime;
    /**
     * A flag that can be null, so check it before unboxing.
     */
    private Integer isFinished;
    private Integer shouldPayTotal;
    /** 1 when paid. */
    private Integer payState;

    public Integer getPayState() {
        return payState;
    }

    public Integer getRecordId() {
        return recordId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public Integer getParkId() {
        return parkId;
    }

    public String getParkingName() {
        return parkingName;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public Integer getPlateColor() {
        return plateColor;
    }

    public String getParkStartTime() {
        return parkStartTime;
    }

    public String getParkPeriodTime() {
        return parkPeriodTime;
    }

    public Integer getIsFinished() {
        return isFinished;
    }

    public Integer getShouldPayTotal() {
        return shouldPayTotal;
    }
}
