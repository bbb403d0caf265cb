/*
 * Describes one row of a stock summary table drawn by the SmartTable library. The class-level
 * @SmartTable gives the table title, and each @SmartColumn field becomes one column. Columns 1 to
 * 18 are ordered by id and pair a count in pieces with a weight in jin for stock in, for each kind
 * of stock out, and for the resulting subtotals. The row only stores values; nothing here computes
 * subtotals or balances from the other fields.
 */
package com.brisario.app.model;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable(name = "库存统计")
public class WarehouseRecord {
    /**
     * time : 日期
     * beginTime : 开始时间日期
     * endTime : 结束时间日期
     * warehouse : 仓库名称
     * code : 批次
     * batchName : 品名
     * varieties:品种
     * specification:规格
     */
    @SmartColumn(name = "日期")
    private String time;
    private String beginTime;
    private String endTime;
    private String warehouse;
    /**
     * Ids 1 to 18 run without gaps. Placing a new column between two existing ones means
     * renumbering the ids after it.
     */
    @SmartColumn(id = 1, name = "商品批次")
    private String code;
    @SmartColumn(id = 2, name = "商品名称")
    private String batchName;
    @SmartColumn(id = 3, name = "品种")
    private String varieties;
    @SmartColumn(id = 4, name = "规格型号")
    private String specification;
    /**
     * Quantities are doubles even for piece counts, so fractional values pass through unchanged
     * and an unset value reads as 0.0.
     */
    @SmartColumn(id = 5, name = "入库数量（件）")
    private double storagen;
    @SmartColumn(id = 6, name = "入库重量（斤）")
    private double storagew;
    @SmartColumn(id = 7, name = "销售出库数量（件）")
    private double goodsNumber;
    @SmartColumn(id = 8, name = "销售出库重量（斤）")
    private double weight;
    @SmartColumn(id = 9, name = "调拨出库数量（件）")
    private double allocation;
    @SmartColumn(id = 10, name = "调拨出库重量（斤）")
    private double allocationw;
    @SmartColumn(id = 11, name = "分拣出库数量（件）")
    private double sorting;
    @SmartColumn(id = 12, name = "分拣出库重量（斤）")
    private double sortingw;
    @SmartColumn(id = 13, name = "损耗出库数量（件）")
    private double depletion;
    @SmartColumn(id = 14, name = "损耗出库重量（斤）")
    private double depletionw;
    /**
     * Subtotals are stored fields, not sums. Setting goodsNumber, allocation, sorting or depletion
     * does not update outgoingTotal, and the same holds for the weight subtotal and both balances,
     * so whoever fills the row must supply consistent values.
     */
    @SmartColumn(id = 15, name = "出库数量小计（件）")
    private double outgoingTotal;
    @SmartColumn(id = 16, name = "出库重量小计（斤）")
    private double outgoingWTotal;
    @SmartColumn(id = 17, name = "结存数量小计（件）")
    private double balanceTotal;
    @SmartColumn(id = 18, name = "结存重量小计（斤）")
    private double balanceWTotal;
    /**
     * 范围
     */
    private String scope;

    /**
     * The time column has no id, so it takes the annotation's default id and is ordered against
     * columns 1 to 18 by that value. Its getter sits further down the class.
     */
    public void setTime(String time) {
        this.time = time;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getVarieties() {
        return varieties;
    }

    public void setVarieties(String varieties) {
        this.varieties = varieties;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public double getStoragen() {
        return storagen;
    }

    public void setStoragen(double storagen) {
        this.storagen = storagen;
    }

    public double getStoragew() {
        return storagew;
    }

    public void setStoragew(double storagew) {
        this.storagew = storagew;
    }

    public double getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(double goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getAllocation() {
        return allocation;
    }

    public void setAllocation(double allocation) {
        this.allocation = allocation;
    }

    public double getAllocationw() {
        return allocationw;
    }

    public void setAllocationw(double allocationw) {
        this.allocationw = allocationw;
    }

    public double getSorting() {
        return sorting;
    }

    public void setSorting(double sorting) {
        this.sorting = sorting;
    }

    public double getSortingw() {
        return sortingw;
    }

    public void setSortingw(double sortingw) {
        this.sortingw = sortingw;
    }

    public String getTime() {
        return time;
    }

    public double getDepletion() {
        return depletion;
    }

    public void setDepletion(double depletion) {
        this.depletion = depletion;
    }

    public double getDepletionw() {
        return depletionw;
    }

    public void setDepletionw(double depletionw) {
        this.depletionw = depletionw;
    }

    public double getOutgoingTotal() {
        return outgoingTotal;
    }

    public void setOutgoingTotal(double outgoingTotal) {
        this.outgoingTotal = outgoingTotal;
    }

    public double getOutgoingWTotal() {
        return outgoingWTotal;
    }

    public void setOutgoingWTotal(double outgoingWTotal) {
        this.outgoingWTotal = outgoingWTotal;
    }

    public double getBalanceTotal() {
        return balanceTotal;
    }

    public void setBalanceTotal(double balanceTotal) {
        this.balanceTotal = balanceTotal;
    }

    public double getBalanceWTotal() {
        return balanceWTotal;
    }

    public void setBalanceWTotal(double balanceWTotal) {
        this.balanceWTotal = balanceWTotal;
    }

    /**
     * Scope travels with the row like the other unannotated fields but is not displayed.
     */
    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

}
