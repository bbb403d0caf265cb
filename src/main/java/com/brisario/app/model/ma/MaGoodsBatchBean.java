package com.brisario.app.model.ma;

/**
 * 商品大类 tab of the goods picker (regionOrder/vaaletOrderMainDirList, promotion/getDeliveryListById).
 */
public class MaGoodsBatchBean {
    private String picName; // 类别名称 (tab title)
    private String commodityCode;

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }
}
