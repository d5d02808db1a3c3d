/*
 * Formats bank card numbers for display.
 */
package com.hikvision.common.util;

/**
 * Bank card number texts.
 */
public class BankCardUtils {

    /**
     * Only the last four digits shown: "**** **** **** 1234".
     */
    public static String getPrivacyModeCardNum(String cardNum) {
        // Math.max keeps numbers shorter than four characters whole: "12" gives "**** **** ****
        // 12".
        return "**** **** **** " + cardNum.substring(Math.max(0, cardNum.length() - 4));
    }

    /**
     * Digits in groups of four: "6222 0212 3456 789".
     */
    public static String getSpacingModeCardNum(String cardNum) {
        // The lookahead adds a space only when another digit follows, so a 16-digit number ends
        // without a trailing space.
        return cardNum.replaceAll("(\\d{4})(?=\\d)", "$1 ");
    }
}
