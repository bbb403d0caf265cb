/*
 * Formats epoch milliseconds as year-month-day text in the device's default time zone.
 */
package com.brisario.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * 毫秒时间戳格式化为日期, 例如 2020-03-05
     */
    public static String formatDate(long millis) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }
}
