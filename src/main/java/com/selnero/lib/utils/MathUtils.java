/*
 * Arithmetic helpers that route doubles through BigDecimal, plus a near-zero test with a 1e-6
 * tolerance.
 */
package com.selnero.lib.utils;

import java.math.BigDecimal;

/**
 * 金额、重量计算：用 BigDecimal 避免 double 的精度误差
 */
public class MathUtils {
    private static final double ZERO = 0.000001;

    public static boolean isZero(double value) {
        return Math.abs(value) < ZERO;
    }

    /**
     * v1 - v2
     */
    public static double sub(double v1, double v2) {
        // BigDecimal.valueOf uses the double's shortest decimal form, so sub(0.3, 0.1) returns 0.2
        // rather than 0.19999999999999998.
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * v1 - v2，结果保留 scale 位小数（四舍五入），如 sub("100.00", "5", 2) = "95.00"
     */
    public static String sub(String v1, String v2, int scale) {
        // new BigDecimal throws NumberFormatException on non-numeric text; toPlainString keeps the
        // result free of exponent notation.
        return new BigDecimal(v1).subtract(new BigDecimal(v2))
                .setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * v1 * v2
     */
    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * v1 * v2，结果保留 scale 位小数（四舍五入）
     */
    public static double mul(double v1, double v2, int scale) {
        // Example: mul(2.675, 1, 2) returns 2.68, because rounding is applied to the decimal 2.675
        // rather than its binary approximation.
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2))
                .setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
