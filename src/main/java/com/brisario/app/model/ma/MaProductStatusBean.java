/*
 * Holds integer counters and flags for order, audit, shelving, pricing, delivery and return
 * states, each reached through a plain getter and setter. No method combines or checks the values.
 * Every field is an int left at 0 until its setter is called, so an unset counter cannot be told
 * apart from a real zero. The class adds no behaviour beyond what it inherits from BaseBean.
 */
package com.brisario.app.model.ma;

import com.selnero.lib.base.BaseBean;

public class MaProductStatusBean extends BaseBean {
    /**
     * These first three counters have their accessors much lower in the class; in Java the order
     * of fields and methods has no effect on how they work.
     */
    private int saleMinPriceNum;
    private int salesAuditListNum;
    private int warehouseAuditTotal;
    /**
     * 待出库
     */
    private int ckWaitingTakeIndex;

    /**
     *待出库
     */
    private int deliverOrderTotal;

    /**
     *上架累计
     */
    private int salePutAwayTotal;

    /**
     * 取余下单
     */
    private int quyuxiadanIndex;

    /*
     * 取余待审核
     */
    private int quyuxiadanAduitIndex;

    /**
     * 业务员订单管理显示状态（汇总）
     */
    private int userOrderIndex;

    /**
     * 只看本人数据
     */
    private int canLook;


    /**
     * 待确认
     */
    private int watingPayIndex;

    /**
     * 待收货
     */
    private int receivingIndex;
    /**
     * 待分拣
     */
    private int WaitingTakeIndex;
    /**
     * 待拍照
     */
    private int WatingPricingIndex;
    /**
     * 审核通过
     */
    private int refunIndex1;
    /**
     * 待配送
     */
    private int deliverIndex;
    /**
     * 退货中待审核
     */
    private int waitingIndex;
    /**
     * 审核拒绝
     */
    private int refunIndex2;
    /**
     * 退货 待收货
     */
    private int returnIndex;

    /***
     * 已经定价
     */
    private int editeAmountTotal;


    /***
     * 是否已经上架
     */
    private int putaway;
    /***
     * 初审结果
     */
    @Deprecated
    private int reviewAudit;
    /**
     * The deprecation mark sits on the reviewAudit field only; these accessors carry none, so code
     * that calls them compiles without a deprecation warning.
     */
    public int getReviewAudit() {
        return reviewAudit;
    }

    public void setReviewAudit(int reviewAudit) {
        this.reviewAudit = reviewAudit;
    }
    /**
     * 待下架
     */
    private int waitingSoldOut;
    /**
     * 回款详情
     */
    private int houseRecordTotal;
    /**
     * putaway is an int rather than a boolean; the class does not say which values mean shelved
     * and simply stores what is set.
     */
    public int getPutaway() {
        return putaway;
    }

    public void setPutaway(int putaway) {
        this.putaway = putaway;
    }

    public int getWaitingSoldOut() {
        return waitingSoldOut;
    }

    public void setWaitingSoldOut(int waitingSoldOut) {
        this.waitingSoldOut = waitingSoldOut;
    }

    /**
     * These accessors come before the soldOut field they use, which Java allows because a method
     * may refer to a field declared later in the class.
     */
    public int getSoldOut() {
        return soldOut;
    }

    public void setSoldOut(int soldOut) {
        this.soldOut = soldOut;
    }

    /**
     * 已下架
     */
    private int soldOut;

    /**
     * 待审核
     */
    private int waitingAudit;

    /**
     * Here only the getter is deprecated; setWaitingAudit below is not, so values can still be
     * stored without a warning.
     */
    @Deprecated
    public int getWaitingAudit() {
        return waitingAudit;
    }

    public void setWaitingAudit(int waitingAudit) {
        this.waitingAudit = waitingAudit;
    }


    public int getSaleMinPriceNum() {
        return saleMinPriceNum;
    }

    public void setSaleMinPriceNum(int saleMinPriceNum) {
        this.saleMinPriceNum = saleMinPriceNum;
    }

    /**
     * minPriceNum is separate from saleMinPriceNum at the top; each has its own setter, and
     * neither is derived from the other.
     */
    private int minPriceNum;

    public int getMinPriceNum() {
        return minPriceNum;
    }

    public void setMinPriceNum(int minPriceNum) {
        this.minPriceNum = minPriceNum;
    }

    /**
     * Held as a plain int with no range check; the setter keeps any value passed to it.
     */
    private int waitingPricingStatus;

    public int getWaitingPricingStatus() {
        return waitingPricingStatus;
    }

    public void setWaitingPricingStatus(int waitingPricingStatus) {
        this.waitingPricingStatus = waitingPricingStatus;
    }

    public int getSalesAuditListNum() {
        return salesAuditListNum;
    }

    public void setSalesAuditListNum(int salesAuditListNum) {
        this.salesAuditListNum = salesAuditListNum;
    }

    public int getWarehouseAuditTotal() {
        return warehouseAuditTotal;
    }

    public void setWarehouseAuditTotal(int warehouseAuditTotal) {
        this.warehouseAuditTotal = warehouseAuditTotal;
    }


    /**
     * 渲染审核bar
     */
    private int directorAuditNum;

    public int getDirectorAuditNum() {
        return directorAuditNum;
    }

    public void setDirectorAuditNum(int directorAuditNum) {
        this.directorAuditNum = directorAuditNum;
    }

    public int getSalePutAwayTotal() {
        return salePutAwayTotal;
    }

    public void setSalePutAwayTotal(int salePutAwayTotal) {
        this.salePutAwayTotal = salePutAwayTotal;
    }

    public int getQuyuxiadanIndex() {
        return quyuxiadanIndex;
    }

    public void setQuyuxiadanIndex(int quyuxiadanIndex) {
        this.quyuxiadanIndex = quyuxiadanIndex;
    }

    public int getQuyuxiadanAduitIndex() {
        return quyuxiadanAduitIndex;
    }

    public void setQuyuxiadanAduitIndex(int quyuxiadanAduitIndex) {
        this.quyuxiadanAduitIndex = quyuxiadanAduitIndex;
    }

    /**
     * deliverOrderTotal has the same pending-outbound note as ckWaitingTakeIndex but is stored
     * apart, so setting one does not change the other.
     */
    public int getDeliverOrderTotal() {
        return deliverOrderTotal;
    }

    public void setDeliverOrderTotal(int deliverOrderTotal) {
        this.deliverOrderTotal = deliverOrderTotal;
    }

    public int getCkWaitingTakeIndex() {
        return ckWaitingTakeIndex;
    }

    public void setCkWaitingTakeIndex(int ckWaitingTakeIndex) {
        this.ckWaitingTakeIndex = ckWaitingTakeIndex;
    }

    public int getUserOrderIndex() {
        return userOrderIndex;
    }

    public void setUserOrderIndex(int userOrderIndex) {
        this.userOrderIndex = userOrderIndex;
    }

    /**
     * canLook is an int used as a flag; this class stores any value and maps none of them to true
     * or false.
     */
    public int getCanLook() {
        return canLook;
    }

    public void setCanLook(int canLook) {
        this.canLook = canLook;
    }

    public int getWatingPayIndex() {
        return watingPayIndex;
    }

    public void setWatingPayIndex(int watingPayIndex) {
        this.watingPayIndex = watingPayIndex;
    }

    public int getReceivingIndex() {
        return receivingIndex;
    }

    public void setReceivingIndex(int receivingIndex) {
        this.receivingIndex = receivingIndex;
    }

    /**
     * The backing field is WaitingTakeIndex with a capital W, while the accessor names use a
     * lower-case w, the usual bean form.
     */
    public int getWaitingTakeIndex() {
        return WaitingTakeIndex;
    }

    /**
     * No "this." is needed because the parameter differs from the field by letter case, and Java
     * names are case-sensitive, so nothing is shadowed.
     */
    public void setWaitingTakeIndex(int waitingTakeIndex) {
        WaitingTakeIndex = waitingTakeIndex;
    }

    public int getWatingPricingIndex() {
        return WatingPricingIndex;
    }

    /**
     * The same case difference lets WatingPricingIndex be assigned without "this.".
     */
    public void setWatingPricingIndex(int watingPricingIndex) {
        WatingPricingIndex = watingPricingIndex;
    }

    /**
     * refunIndex1 and refunIndex2 are two independent counters; neither setter touches the other.
     */
    public int getRefunIndex1() {
        return refunIndex1;
    }

    public void setRefunIndex1(int refunIndex1) {
        this.refunIndex1 = refunIndex1;
    }

    public int getDeliverIndex() {
        return deliverIndex;
    }

    public void setDeliverIndex(int deliverIndex) {
        this.deliverIndex = deliverIndex;
    }

    public int getWaitingIndex() {
        return waitingIndex;
    }

    public void setWaitingIndex(int waitingIndex) {
        this.waitingIndex = waitingIndex;
    }

    public int getRefunIndex2() {
        return refunIndex2;
    }

    public void setRefunIndex2(int refunIndex2) {
        this.refunIndex2 = refunIndex2;
    }

    public int getReturnIndex() {
        return returnIndex;
    }

    public void setReturnIndex(int returnIndex) {
        this.returnIndex = returnIndex;
    }

    public int getEditeAmountTotal() {
        return editeAmountTotal;
    }

    public void setEditeAmountTotal(int editeAmountTotal) {
        this.editeAmountTotal = editeAmountTotal;
    }

    public int getHouseRecordTotal() {
        return houseRecordTotal;
    }

    public void setHouseRecordTotal(int houseRecordTotal) {
        this.houseRecordTotal = houseRecordTotal;
    }
}
