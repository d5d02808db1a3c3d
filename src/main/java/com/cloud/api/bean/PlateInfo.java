/*
 * Gson fills it from the plate list and the bind and update answers, and from the config's colour
 * entries. The setters let the app build or edit a plate locally, and Serializable lets it go in
 * an Intent or Bundle.
 */
package com.cloud.api.bean;

import java.io.Serializable;

/**
 * A licence plate of the user, or a plate colour of the app config.
 */
public class PlateInfo implements Serializable {

    /**
     * plateId is what updatePlate and getVehicleInfo take; unbindPlate takes several joined by
     * ','.
     */
    private Integer plateId;
    /**
     * plateNo with plateColor identifies a plate for the withholding, bank-card and bag-order
     * requests.
     */
    private String plateNo;
    private Integer plateColor;
    private String colorName;
    /**
     * isDefault is the value that bindPlate and updatePlate send.
     */
    private Integer isDefault;
    /**
     * The two state fields come only from the server; they have no setters.
     */
    private Integer plateDeductionState;
    private Integer withholdingState;

    public Integer getPlateId() {
        return plateId;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public Integer getPlateColor() {
        return plateColor;
    }

    public void setPlateColor(Integer plateColor) {
        this.plateColor = plateColor;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public Integer getPlateDeductionState() {
        return plateDeductionState;
    }

    public Integer getWithholdingState() {
        return withholdingState;
    }
}
