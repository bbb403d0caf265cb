/*
 * Carries the three fields of a price-adjustment request, all as strings. The price goes out as
 * typed, for example "8.50", with no numeric check in this class.
 */
package com.brisario.app.model;

/**
 * 调整单价 request body (producBatch/editProdPrice).
 */
public class ModifyPriceBean {
    private String id; // 批次id
    private String price;
    private String type; // "1" when the checkbox is ticked, else "0"

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
