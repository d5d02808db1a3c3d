/*
 * Describes one vehicle as the server sends it: plate number and colour, the bank card tied to it,
 * and its daily withholding limit.
 */
package com.cloud.api.bean;

/**
 * A plate with its bank card and daily withholding limit (fen).
 */
public class VehicleInfo {

    private Integer plateId;
    private String plateNo;
    private Integer plateColor;
    private String cardNum;
    private String cardBank;
    private String cardType;
    /**
     * Fen, so 5000 is a 50 yuan daily limit, which AmountUtils.fen2yuan shows as "50".
     */
    private Integer limitAmount;

    public Integer getPlateId() {
        return plateId;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public Integer getPlateColor() {
        return plateColor;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getCardBank() {
        return cardBank;
    }

    public String getCardType() {
        return cardType;
    }

    public Integer getLimitAmount() {
        return limitAmount;
    }
}
