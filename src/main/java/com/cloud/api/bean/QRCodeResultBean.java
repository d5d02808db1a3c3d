/*
 * Holds the two values read from a scanned code: the code's type and the park it points to.
 */
package com.cloud.api.bean;

/**
 * What a scanned code is: codeType 1 is the entrance of the AGV garage of parkId.
 */
public class QRCodeResultBean {

    private Integer codeType;
    private Integer parkId;

    public Integer getCodeType() {
        return codeType;
    }

    public Integer getParkId() {
        return parkId;
    }
}
