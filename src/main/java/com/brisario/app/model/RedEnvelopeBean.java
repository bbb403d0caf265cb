/*
 * Carries one red envelope or coupon with its amount, threshold, type, status and validity window,
 * and separately the counts of usable coupons and envelopes. The same class serves both replies.
 */
package com.brisario.app.model;

import java.io.Serializable;

/**
 * 红包/优惠券 (pay/queryCashTicket list), and the usable counts of center/queryDiscount.
 * Serializable, as the picker returns the chosen one as an Intent extra.
 */
public class RedEnvelopeBean implements Serializable {
    private long id;
    /**
     * Amount and threshold are strings, so any arithmetic on them needs parsing first.
     */
    private String amount; // 金额
    private String max; // 满多少元可用
    /**
     * Only 1 has a meaning stated here; an unset field stays 0.
     */
    private int type; // 1 = 优惠券
    /**
     * Kept as a string, so a test must match "0" as text, not as a number.
     */
    private String status; // "0" = 可用
    /**
     * Start and end of validity are kept as the server's text; no date parsing happens in this
     * class.
     */
    private String effecstart_time;
    private String effecend_time;
    private int coupnumber; // 可用优惠券张数
    private int redenumber; // 可用红包个数

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEffecstart_time() {
        return effecstart_time;
    }

    public void setEffecstart_time(String effecstart_time) {
        this.effecstart_time = effecstart_time;
    }

    public String getEffecend_time() {
        return effecend_time;
    }

    public void setEffecend_time(String effecend_time) {
        this.effecend_time = effecend_time;
    }

    public int getCoupnumber() {
        return coupnumber;
    }

    public void setCoupnumber(int coupnumber) {
        this.coupnumber = coupnumber;
    }

    public int getRedenumber() {
        return redenumber;
    }

    public void setRedenumber(int redenumber) {
        this.redenumber = redenumber;
    }
}
