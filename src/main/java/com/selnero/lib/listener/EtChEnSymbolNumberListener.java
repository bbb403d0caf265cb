/*
 * A text watcher that, after each edit, strips every character outside an allowed set of Latin
 * letters, digits, CJK ideographs and ASCII and full-width punctuation.
 */
package com.selnero.lib.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 作用：Edittext输入监听，只能输入中文和英文和常见符号
 */

public class EtChEnSymbolNumberListener implements TextWatcher{
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String editable = s.toString();
        if (!TextUtils.isEmpty(editable)) {
            String str = patternString(editable);
            // The replace call fires this watcher again, but the filtered text then equals itself,
            // so no further replace happens and the recursion stops after one round.
            if (!editable.equals(str)) {
                s.replace(0, editable.length(), str);
            }
        }
    }

    /***
     * 说明:只能输入中文和英文和常见符号
     */
    private String patternString(CharSequence s) throws PatternSyntaxException {
        String regEx = "[^a-zA-Z0-9\\u4E00-\\u9FA5-?{\\[|#$%@^&\\*()+\\-`\\%,./';:~!\\d+\\$，。、；‘’【】？《》（）\\~\\、“”<>\"]";
        // The pattern is recompiled on every edit.
        Pattern patter = Pattern.compile(regEx);
        Matcher matcher = patter.matcher(s);
        return matcher.replaceAll("");
    }
}
