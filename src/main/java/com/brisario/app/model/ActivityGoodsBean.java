/*
 * Holds the picture name and codes for a product in an activity application, and works out the
 * short code from commodityCode the first time it is asked for.
 */
package com.brisario.app.model;

import com.google.gson.annotations.SerializedName;
import com.selnero.lib.base.BaseBean;

//活动申请的商品活动图片和编码
public class ActivityGoodsBean extends BaseBean  {
    private String code;
    @SerializedName("commodity_code")
    private String commodityCode;
    @SerializedName("pic_name")
    private String picName;


    public String getCode() {
        // Takes the part after the first dot: "X.123.4" yields "123", and the dot is escaped
        // because split takes a regex. A null commodityCode, or one with no dot, throws inside the
        // try and gives "", which is then cached like any other result.
        if (code == null) {
            try {
                code = commodityCode.split("\\.")[1];
            } catch (Exception e) {
                e.printStackTrace();
                code = "";
            }
        }
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }


}
