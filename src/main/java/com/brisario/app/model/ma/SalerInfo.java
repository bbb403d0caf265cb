/*
 * Wraps the single delivery-address string returned for a salesperson.
 */
package com.brisario.app.model.ma;

/**
 * 销售员的收货信息 (regionOrder/regionAdressInfo).
 */
public class SalerInfo {
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
