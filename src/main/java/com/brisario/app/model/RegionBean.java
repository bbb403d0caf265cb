/*
 * Keeps a region's salesperson, service phone, freight and delivery window as text for display,
 * with no checks on any of them.
 */
package com.brisario.app.model;

/**
 * 区域业务信息 (reserve/regionListInfo): the region's sales contact and delivery terms.
 */
public class RegionBean {
    private String saleAdminName; // 业务员
    private String tel; // 客服电话
    /**
     * Freight stays a string, so a caller must parse it before adding it to an order total.
     */
    private String expressPrice; // 运费
    /**
     * Delivery start and end are kept as received, with no check here that one comes before the
     * other.
     */
    private String deliveryStarttime;
    private String deliveryEndtime;

    public String getSaleAdminName() {
        return saleAdminName;
    }

    public void setSaleAdminName(String saleAdminName) {
        this.saleAdminName = saleAdminName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getExpressPrice() {
        return expressPrice;
    }

    public void setExpressPrice(String expressPrice) {
        this.expressPrice = expressPrice;
    }

    public String getDeliveryStarttime() {
        return deliveryStarttime;
    }

    public void setDeliveryStarttime(String deliveryStarttime) {
        this.deliveryStarttime = deliveryStarttime;
    }

    public String getDeliveryEndtime() {
        return deliveryEndtime;
    }

    public void setDeliveryEndtime(String deliveryEndtime) {
        this.deliveryEndtime = deliveryEndtime;
    }
}
