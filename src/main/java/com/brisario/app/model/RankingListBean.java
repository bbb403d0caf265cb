/*
 * Holds one ranking row: two name strings, a count, and amount and weight totals, with getters and
 * setters only.
 */
package com.brisario.app.model;

import com.selnero.lib.base.BaseBean;

public class RankingListBean extends BaseBean {

    /**
     * Kept as a String defaulting to "0", so a row whose input lacks the key shows "0" rather than
     * null.
     */
    private String amounttotal = "0";

    private int number;
    private String true_name;
    private String merchant_name;
    /**
     * A double, read as 0.0 when the input does not supply it.
     */
    private double weighttotal;

    public String getAmounttotal() {
        return amounttotal;
    }

    public void setAmounttotal(String amounttotal) {
        this.amounttotal = amounttotal;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public double getWeighttotal() {
        return weighttotal;
    }

    public void setWeighttotal(double weighttotal) {
        this.weighttotal = weighttotal;
    }
}
