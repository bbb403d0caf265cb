/*
 * A text watcher for amount fields that rolls back any edit breaking its rules by restoring
 * beforeStr, the last text it accepted. Accepted text has at most maxInteger integer digits and at
 * most maxDecimals fractional digits, no leading zero followed by more digits, no leading dot and
 * at most one dot, and a lone "." becomes "0.". When maxDecimals is zero or less, any dot is
 * refused. Every replace re-enters afterTextChanged with the restored text, which passes the
 * checks and is stored again.
 */
package com.selnero.lib.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 作用：金额输入过滤类
 */
public class NumberTextChangeListener implements TextWatcher {
    //小数位数
    private int maxDecimals = 2;
    //整数位数
    private int maxInteger = 8;
    private String beforeStr = "";

    public NumberTextChangeListener() {
    }

    public NumberTextChangeListener(int maxDecimals) {
        this.maxDecimals = maxDecimals;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        //每输入一个字符或删除一个字符，获取新输入框EditText里的字符（含原来不删除的），对字符进行正则匹配：

        String str = s.toString();
        int length = s.length();
        // Empty text is always accepted and becomes the new rollback state.
        if (length == 0) {
            beforeStr = str;
            return;
        }

        // Integer-only mode: any "." is reverted and length is capped at maxInteger.
        if (maxDecimals <= 0) {
            if (str.contains(".")) {
                s.replace(0, length, beforeStr);
            }else {
                if (length > maxInteger) {
                    s.replace(0, length, beforeStr);
                } else {
                    beforeStr = str;
                }
            }
            return;
        }
        if (".".equals(str)) {
            // The replacement re-enters this method, where "0." passes the dot branch and is
            // accepted.
            s.replace(0, length, "0.");
            return;
        }
        // For example, after "0" has been accepted, typing 5 gives "05", which starts with zero
        // and is reverted to "0".
        if (!str.contains(".") && length > 1) {
            if (str.charAt(0) == '0') {
                s.replace(0, length, beforeStr);
            } else {
                if (length > maxInteger) {
                    s.replace(0, length, beforeStr);
                } else {
                    beforeStr = str;
                }
            }
        } else if (str.contains(".")) {
            int count = 0;
            // Counting stops as soon as a second dot is seen.
            for (int i = 0; i < length; i++) {
                if (str.charAt(i) == '.') {
                    count++;
                }
                if (count == 2) {
                    s.replace(0, length, beforeStr);
                    return;
                }
            }
            // split drops trailing empty strings, so "12." yields one part and passes the decimal
            // check. With maxDecimals 2, "3.456" has a fractional part of 3 digits and is reverted
            // to "3.45".
            String[] strings = str.split("\\.");
            if (str.charAt(0) == '.') {
                s.replace(0, length, beforeStr);
            } else {
                // "0.5" passes this check, while "00.5" is reverted.
                if (strings[0].length() > 1 && strings[0].charAt(0) == '0') {
                    s.replace(0, length, beforeStr);
                } else {
                    if (strings[0].length() > maxInteger) {
                        s.replace(0, length, beforeStr);
                    } else {
                        if (strings.length == 2 && strings[1].length() > maxDecimals) {
                            s.replace(0, length, beforeStr);
                        } else {
                            beforeStr = str;
                        }
                    }
                }
            }
        } else {
            beforeStr = str;
        }
    }
}
