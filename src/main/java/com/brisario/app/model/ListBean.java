/*
 * Describes one row of the sales report table, filled by Gson from JSON and rendered by the
 * SmartTable library through its @SmartTable and @SmartColumn annotations. Column headers come
 * from each name and column order from each id, so the order in which fields are declared does not
 * decide how columns appear. Apart from the payment time placeholder, the getters return fields
 * unchanged.
 */
package com.brisario.app.model;

import android.text.TextUtils;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;
import com.google.gson.annotations.SerializedName;

@SmartTable(name = "销售报表")
public class ListBean {

    /**
     * Ids run from 1 to 12 with no gaps or repeats; a new column needs a free id placed where it
     * should sort, for example id 13 to show it last.
     */
    @SmartColumn(id = 11, name = "订单号")
    private String order_code;
    @SmartColumn(id = 8, name = "金额")
    private double amount;
    @SmartColumn(id = 9, name = "批次号")
    private String code;
    @SmartColumn(id = 4, name = "销售日期")
    @SerializedName("create_time")
    private String createTime;
    /**
     * Parsed as a double, so fractional piece counts from the JSON are kept.
     */
    @SmartColumn(id = 5, name = "件数")
    @SerializedName("goods_number")
    private double goodsNumber;
    @SmartColumn(id = 1, name = "客户")
    @SerializedName("true_name")
    private String trueName;
    @SmartColumn(id = 7, name = "单价")
    @SerializedName("goods_price")
    private double goodsPrice;
    @SmartColumn(id = 12, name = "回款时间")
    @SerializedName("payment_time")
    private String paymentTime;
    @SmartColumn(id = 2, name = "联系电话")
    private String phonenumber;
    @SmartColumn(id = 6, name = "重量")
    private double weight;
    @SmartColumn(id = 3, name = "市场")
    @SerializedName("market_name")
    private String marketName;
    @SmartColumn(id = 10, name = "订单状态")
    private String status;

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(double goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getPaymentTime() {
        // Null or empty payment time is replaced by a fixed placeholder text, so callers of this
        // getter never receive null or an empty string.
        return TextUtils.isEmpty(paymentTime) ? "无" : paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
