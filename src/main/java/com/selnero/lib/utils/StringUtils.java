/*
 * Small string helpers: comma joining, two-decimal formatting, reading a process name from /proc,
 * trimming a goods code, and turning null into an empty string.
 */
package com.selnero.lib.utils;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class StringUtils
{
    public static String paramArray(String... tms)
    {
        StringBuilder str = new StringBuilder();
        // A comma goes only between elements: (a, b, c) gives a,b,c, one element gives itself, and
        // none gives an empty string.
        for (int i = 0; i < tms.length; i++)
        {
            str.append(tms[i]);
            if (i + 1 < tms.length)
            {
                str.append(",");
            }
        }
        return str.toString();
    }

    public static String paramList(List<String> tms)
    {
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < tms.size(); i++)
        {
            str.append(tms.get(i));
            if (i + 1 < tms.size())
            {
                str.append(",");
            }
        }
        return str.toString();
    }

    public static String getPoint2String(double d)
    {
        // Always two decimals with half-even rounding: 3.14159 gives 3.14 and 2 gives 2.00. The
        // decimal separator follows the default locale.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(Double.parseDouble(String.valueOf(d)));
    }

    /**
     * 获取进程名
     */
    public static String getProcessName(int pid)
    {
        BufferedReader reader = null;
        try
        {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName))
            {
                // cmdline separates arguments with NUL characters; trim strips those at the ends
                // because they sort below the space character.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable)
        {
            throwable.printStackTrace();
        } finally
        {
            try
            {
                if (reader != null)
                {
                    reader.close();
                }
            } catch (IOException exception)
            {
                exception.printStackTrace();
            }
        }
        // Any failure to open or read, such as a pid with no /proc entry, gives null; the finally
        // block closes the reader on every path.
        return null;
    }

    /**
     * 商品编码簿
     */
    public static String subCode(String code)
    {
        // 去掉第3到第6位
        if (!TextUtils.isEmpty(code) && code.length() > 6)
        {
            // Drops indices 2 to 5, so AB1234XYZ becomes ABXYZ. Codes of six characters or fewer
            // come back unchanged, and null becomes an empty string.
            return code.substring(0, 2) + code.substring(6);
        }
        return code == null ? "" : code;
    }

    public static String checkEmpty(String old)
    {
        return TextUtils.isEmpty(old) ? "" : old;
    }
}
