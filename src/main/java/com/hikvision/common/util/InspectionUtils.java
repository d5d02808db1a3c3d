package com.hikvision.common.util;

/**
 * Input checks.
 */
public class InspectionUtils {

    /**
     * A mainland mobile number: 11 digits starting with 1. Null is not one.
     */
    public static boolean isPhoneNum(String phone) {
        // matches needs the whole string to fit, so "+8613800000000" or a trailing space fails.
        return phone != null && phone.matches("1\\d{10}");
    }
}
