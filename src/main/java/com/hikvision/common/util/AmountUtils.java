/*
 * Converts amounts in fen to yuan text.
 */
package com.hikvision.common.util;

import java.math.BigDecimal;

/**
 * Money conversions.
 */
public class AmountUtils {

    /**
     * Fen to yuan without trailing zeros: 15000 gives "150", 150 gives "1.5", 1 gives "0.01".
     */
    public static String fen2yuan(long fen) {
        // valueOf(fen, 2) moves the decimal point two places, so -250 becomes -2.5 and 100 becomes
        // 1.
        return fen == 0 ? "0" : BigDecimal.valueOf(fen, 2).stripTrailingZeros().toPlainString();
    }
}
