/*
 * Turns numeric unit codes into display unit names, each with a leading space.
 */
package com.brisario.app.utils;

public class UnitUtils {

    // 通过数字字符串形式的单位编号获取单位名称
    public static String getNoEUnit(String unit){
        // Integer.parseInt throws NumberFormatException for null or non-numeric text, such as
        // "1.0".
        return getUnit(Integer.parseInt(unit));
    }

    // 通过单位编号获取单位名称，如 1 为斤，7 为件
    public static String getUnit(int unit) {
        // Codes outside 1–7, including 0 and negative values, return the empty string.
        String unitName = "";
        switch (unit) {
            case 1:
                unitName = " 斤";
                break;
            case 2:
                unitName = " 箱";
                break;
            case 3:
                unitName = " 袋";
                break;
            case 4:
                unitName = " 车";
                break;
            case 5:
                unitName = " 吨";
                break;
            case 6:
                unitName = " 其它";
                break;
            case 7:
                unitName = " 件";
                break;
        }
        return unitName;
    }
}
