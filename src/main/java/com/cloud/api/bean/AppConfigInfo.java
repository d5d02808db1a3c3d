/*
 * Gson fills it from the config answer, and CacheManager stores it as JSON between launches.
 */
package com.cloud.api.bean;

import java.util.List;

/**
 * The app's configuration from the server; each flag is on when it is 1.
 */
public class AppConfigInfo {

    /**
     * Each entry uses PlateInfo to describe a colour through its plateColor and colorName.
     */
    private List<PlateInfo> plateColorList;
    /**
     * The flags are Integer and stay null when the server omits them, so compare them with 1
     * rather than unboxing.
     */
    private Integer balanceEnable;
    private Integer deductionEnable;
    private Integer yixiuEnable;

    public List<PlateInfo> getPlateColorList() {
        return plateColorList;
    }

    public Integer getBalanceEnable() {
        return balanceEnable;
    }

    public Integer getDeductionEnable() {
        return deductionEnable;
    }

    public Integer getYixiuEnable() {
        return yixiuEnable;
    }
}
