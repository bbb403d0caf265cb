/*
 * Holds one discount coupon as a mutable bean: an id, a usage period and validity start and end
 * times as strings, a coupon amount, a type code and a maximum deduction, each read and written
 * through a plain accessor.
 */
package com.brisario.app.model.pay;

import com.selnero.lib.base.BaseBean;

/**
 * 折扣
 */
public class Discount extends BaseBean {
    private int coupon_id;
    private String use_time;//使用期限
    private String effecend_time;//有效期结束时间
    private String effecstart_time;//有效期开始时间
    private double redvalue;//代金券金额
    private int type;//类型
    /**
     * Starts at 0.00, so a coupon whose cap is never set reports a maximum deduction of zero.
     */
    private double max = 0.00;//最大抵扣

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public String getEffecend_time() {
        return effecend_time;
    }

    public void setEffecend_time(String effecend_time) {
        this.effecend_time = effecend_time;
    }

    public String getEffecstart_time() {
        return effecstart_time;
    }

    /**
     * Start and end times are stored exactly as given, with no parsing and no check that the start
     * comes first.
     */
    public void setEffecstart_time(String effecstart_time) {
        this.effecstart_time = effecstart_time;
    }

    public double getRedvalue() {
        return redvalue;
    }

    public void setRedvalue(double redvalue) {
        this.redvalue = redvalue;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getMax() {
        return max;
    }

    public void setMax(double max) {
        this.max = max;
    }
}
