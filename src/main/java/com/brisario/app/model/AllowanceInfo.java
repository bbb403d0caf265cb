/*
 * Describes one row of a SmartTable grid. The class-level @SmartTable gives the title, and each
 * field's @SmartColumn gives that column's header and its position. All nine fields are Strings
 * with matching getters and setters.
 */
package com.brisario.app.model;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

/**
 * One row of the 折让或者报损清单 table (thirdMerch/queryAllowanceInfo). Fields carry their JSON
 * names; columns are ordered by SmartColumn id. Figures are kept as text, so the empty rows the
 * screen pads with show blank cells.
 */
@SmartTable(name = "折让或者报损清单")
public class AllowanceInfo {
    /**
     * Column ids run from 1 to 9 without gaps; a new column needs its own id to take a definite
     * place in that order.
     */
    @SmartColumn(id = 1, name = "订单号")
    private String order_code;
    @SmartColumn(id = 2, name = "批次号")
    private String code;
    @SmartColumn(id = 3, name = "品名")
    private String commodity_name;
    @SmartColumn(id = 4, name = "类型")
    private String type;
    /**
     * Counts and amounts stay text, so a value such as "12.50" appears exactly as sent; no number
     * formatting is applied here.
     */
    @SmartColumn(id = 5, name = "件数")
    private String goods_number;
    /**
     * The header names the unit 斤, but nothing here converts the value; weight is shown as it was
     * received.
     */
    @SmartColumn(id = 6, name = "重量（斤）")
    private String weight;
    @SmartColumn(id = 7, name = "金额")
    private String amount;
    @SmartColumn(id = 8, name = "原因")
    private String reason;
    /**
     * create_time is displayed as given; this class parses no dates and does not sort rows.
     */
    @SmartColumn(id = 9, name = "时间")
    private String create_time;

    /**
     * Accessor names keep the field underscores, as in getOrder_code, so each getter and setter
     * maps one to one onto its field.
     */
    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCommodity_name() {
        return commodity_name;
    }

    public void setCommodity_name(String commodity_name) {
        this.commodity_name = commodity_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
