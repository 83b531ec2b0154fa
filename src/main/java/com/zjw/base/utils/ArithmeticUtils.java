package com.zjw.base.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact arithmetic on numbers given as strings.
 */
public class ArithmeticUtils {

    /**
     * v1 / v2 rounded half-up to scale decimals.
     */
    public static double div(String v1, String v2, int scale) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static long mulLong(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).longValue();
    }

    public static long subLong(String v1, String v2) {
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).longValue();
    }
}
