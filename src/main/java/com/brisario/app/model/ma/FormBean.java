/*
 * Carries one report row with every value held as a String, so figures keep whatever formatting
 * the server sent and need no parsing before display. Per-row figures and the column totals share
 * this one type instead of using a separate totals class.
 */
package com.brisario.app.model.ma;

/**
 * 报表 row (center/queryAdminReport, center/querySaleReport, center/queryBusiRep).
 * The last row of a list carries the totals. Figures are shown as given, so they are text.
 */
public class FormBean {
    private String marketname;
    private String merchant_name;
    private String name;
    private String username;
    private String true_name;
    private String batchname;
    /**
     * Per-row sales amount. It is paired with saleamountTotal, which carries the column total on
     * the totals row.
     */
    private String saleamount;
    /**
     * Per-row weight. It is paired with weightTotal for the totals row.
     */
    private String totalweight;
    /**
     * Average price is taken as the server gives it. It is not computed here from saleamount and
     * totalweight.
     */
    private String averageprice;
    /**
     * Per-row user count. It is paired with userTotal for the totals row.
     */
    private String usercount;
    /**
     * saleamountTotal, weightTotal and userTotal are the figures of the last row in a list. Those
     * totals are read from there, not added up on the client.
     */
    private String saleamountTotal;
    private String weightTotal;
    private String userTotal;

    public String getMarketname() {
        return marketname;
    }

    public void setMarketname(String marketname) {
        this.marketname = marketname;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public String getBatchname() {
        return batchname;
    }

    public void setBatchname(String batchname) {
        this.batchname = batchname;
    }

    public String getSaleamount() {
        return saleamount;
    }

    public void setSaleamount(String saleamount) {
        this.saleamount = saleamount;
    }

    public String getTotalweight() {
        return totalweight;
    }

    public void setTotalweight(String totalweight) {
        this.totalweight = totalweight;
    }

    public String getAverageprice() {
        return averageprice;
    }

    public void setAverageprice(String averageprice) {
        this.averageprice = averageprice;
    }

    public String getUsercount() {
        return usercount;
    }

    public void setUsercount(String usercount) {
        this.usercount = usercount;
    }

    public String getSaleamountTotal() {
        return saleamountTotal;
    }

    public void setSaleamountTotal(String saleamountTotal) {
        this.saleamountTotal = saleamountTotal;
    }

    public String getWeightTotal() {
        return weightTotal;
    }

    public void setWeightTotal(String weightTotal) {
        this.weightTotal = weightTotal;
    }

    public String getUserTotal() {
        return userTotal;
    }

    public void setUserTotal(String userTotal) {
        this.userTotal = userTotal;
    }
}
