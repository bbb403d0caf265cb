/*
 * Maps numeric price-way and unit codes to display labels, and compares a goods price with a store
 * price.
 */
package com.selnero.lib.utils;

public class PriceUtils
{
    public static String getPerPrice(int way)
    {
        String ret = "斤";
        // Any way other than 2, including 1 and unknown codes, keeps the initial label, which is
        // then placed behind the fixed price prefix.
        switch (way)
        {
            case 1:
                ret = "斤";
                break;
            case 2:
                ret = "件";
                break;
        }
        return "元/" + ret;
    }

    public static boolean hasApplyPrice(double store, double good)
    {
        boolean ret = false;
        // If MathUtils.isZero accepts the store price, the result is false whatever the goods
        // price; otherwise it is true only when MathUtils.sub(good, store) is above 0.
        if (!MathUtils.isZero(store))
        {
            //  判断显示是否低于行情价
            if (MathUtils.sub(good, store) > 0)
            {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * 单位
     *
     * @param type 1斤     2箱      3袋      4车
     *             5吨     6其它     7件
     */
    public static String getUnit(int type)
    {
        String typeStr;
        switch (type)
        {
            case 1:
                typeStr = "斤";
                break;
            case 2:
                typeStr = "箱";
                break;
            case 3:
                typeStr = "袋";
                break;
            case 4:
                typeStr = "车";
                break;
            case 5:
                typeStr = "吨";
                break;
            case 6:
                typeStr = "其它";
                break;
            case 7:
                typeStr = "件";
                break;
            // Codes outside 1 to 7 fall back to the code 1 label with a leading space.
            default:
                typeStr = " 斤";
                break;
        }
        return typeStr;
    }
}
