/*
 * Number parsing helpers that accept null, trim the input and return zero instead of throwing,
 * plus formatting in the default locale.
 */
package com.selnero.rxretrofit.utils.sign;

import java.util.Locale;

/**
 * 字符串转数字：空串或无法解析时返回 0
 */
public class StringUtil {

    public static int toInteger(String value) {
        if (value == null)
            return 0;
        try {
            // Unlike IntegerDefaultAdapter there is no decimal fallback, so "3.5" yields 0 here,
            // not 3.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long toLong(String value) {
        if (value == null)
            return 0;
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double toDouble(String value) {
        if (value == null)
            return 0;
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String format(String format, Object... args) {
        // Uses the device's default locale, so digits and decimal separators can differ from one
        // device to another.
        return String.format(Locale.getDefault(), format, args);
    }
}
