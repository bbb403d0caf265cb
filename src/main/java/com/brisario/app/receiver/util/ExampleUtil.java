/*
 * One static helper that reports whether a string is blank.
 */
package com.brisario.app.receiver.util;

/**
 * 推送相关的字符串工具
 */
public class ExampleUtil {

    /**
     * null、空串或只有空白字符时为 true
     */
    public static boolean isEmpty(String s) {
        // trim() strips only characters up to U+0020, so a string made of full-width spaces
        // (U+3000) does not count as empty.
        return s == null || s.trim().length() == 0;
    }
}
