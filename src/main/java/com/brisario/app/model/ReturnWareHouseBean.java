/*
 * Describes one return-to-warehouse request as the audit lists send it. It holds the order and
 * batch the request belongs to, the goods attributes, the returned count and weight, the sales
 * audit outcome and the warehouse's own outcome. Besides the server fields it keeps three values
 * the auditor types on the row: a remark, a count and a weight. The count and weight getters fall
 * back to the returned amounts until something is typed, so a row can hand over either the edited
 * or the original figures without extra checks.
 */
package com.brisario.app.model;

/**
 * 退货回仓 audit row (orderSalesAudit/salesAuditList, orderSalesAudit/warehouseHistoryList).
 * The goods attributes feed ViewUtils.getProductInfo, which reads them by their JSON names.
 */
public class ReturnWareHouseBean {
    /**
     * id, orderId and batchId are primitives, so a missing value reads as 0 rather than null.
     */
    private long id;
    private long orderId;
    private long batchId;
    private String code; // 商品批次
    private String commodityCode;
    private String commodityName;
    /**
     * These attribute fields must keep the server's JSON key names, since ViewUtils.getProductInfo
     * reads them by those names; renaming one changes what that display finds.
     */
    private String name; // 对外简称
    private String productArea; // 产区
    private String specification; // 规格
    private String grade; // 等级
    private String colour; // 颜色
    private String packing; // 包装
    private String varieties; // 品种
    private String rests; // 其他
    private String deptName;
    /**
     * The count is an int while the weight is a string; getEtNum turns the count into text so both
     * edited values share one type.
     */
    private int productNumber; // 退货件数
    private String weight; // 退货重量
    private String userName; // 申请人
    /**
     * createTime, updateTime and warehouseTime are kept as the server's text, with no parsing
     * here.
     */
    private String createTime;
    private String demo; // 退货原因
    private String approveDemo; // 审批意见
    private String updateTime;
    private String saleDirectorName;
    /**
     * The sales audit outcome; this class gives no meaning to values other than 3 and 5.
     */
    private int status; // 3 不同意退回, 5 同意退回
    private String warehouseName;
    /**
     * The warehouse-side count and weight are strings kept as sent.
     */
    private String warehouseNumber;
    private String warehouseWeight;
    private String warehouseTime;
    private String warehouseDesc;
    /**
     * The warehouse's verdict is an int separate from the sales verdict in status, with its own
     * codes.
     */
    private int warehouseStatus; // 1 同意, 2 不同意
    private String mark; // 审批意见 typed on the row
    /**
     * 返回数量 typed on the row; until it is edited, the count the field shows, productNumber.
     */
    private String etNum;
    /**
     * 返回重量 typed on the row; until it is edited, the weight the field shows.
     */
    private String etWeight;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getBatchId() {
        return batchId;
    }

    public void setBatchId(long batchId) {
        this.batchId = batchId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductArea() {
        return productArea;
    }

    public void setProductArea(String productArea) {
        this.productArea = productArea;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public String getVarieties() {
        return varieties;
    }

    public void setVarieties(String varieties) {
        this.varieties = varieties;
    }

    public String getRests() {
        return rests;
    }

    public void setRests(String rests) {
        this.rests = rests;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public int getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(int productNumber) {
        // Changing productNumber also changes what getEtNum returns while etNum is still null.
        this.productNumber = productNumber;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        // Likewise, changing weight changes getEtWeight's result until etWeight is set.
        this.weight = weight;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDemo() {
        return demo;
    }

    public void setDemo(String demo) {
        this.demo = demo;
    }

    public String getApproveDemo() {
        return approveDemo;
    }

    public void setApproveDemo(String approveDemo) {
        this.approveDemo = approveDemo;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getSaleDirectorName() {
        return saleDirectorName;
    }

    public void setSaleDirectorName(String saleDirectorName) {
        this.saleDirectorName = saleDirectorName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getWarehouseNumber() {
        return warehouseNumber;
    }

    public void setWarehouseNumber(String warehouseNumber) {
        this.warehouseNumber = warehouseNumber;
    }

    public String getWarehouseWeight() {
        return warehouseWeight;
    }

    public void setWarehouseWeight(String warehouseWeight) {
        this.warehouseWeight = warehouseWeight;
    }

    public String getWarehouseTime() {
        return warehouseTime;
    }

    public void setWarehouseTime(String warehouseTime) {
        this.warehouseTime = warehouseTime;
    }

    public String getWarehouseDesc() {
        return warehouseDesc;
    }

    public void setWarehouseDesc(String warehouseDesc) {
        this.warehouseDesc = warehouseDesc;
    }

    public int getWarehouseStatus() {
        return warehouseStatus;
    }

    public void setWarehouseStatus(int warehouseStatus) {
        this.warehouseStatus = warehouseStatus;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        // The remark is only held here; nothing in this class ties it to approveDemo from the
        // server.
        this.mark = mark;
    }

    public String getEtNum() {
        // Never null: with productNumber 12 and nothing typed it returns "12". After
        // setEtNum("10") it returns "10", and setEtNum(null) brings back "12".
        return etNum == null ? String.valueOf(productNumber) : etNum;
    }

    public void setEtNum(String etNum) {
        // Stores the typed text as is, with no check that it is a number or that it stays within
        // productNumber.
        this.etNum = etNum;
    }

    public String getEtWeight() {
        // Unlike getEtNum this can return null, when both etWeight and weight are null. With
        // weight "25.5" and nothing typed it yields "25.5".
        return etWeight == null ? weight : etWeight;
    }

    public void setEtWeight(String etWeight) {
        // Passing null restores the fallback to weight; any other text, even text that is not a
        // number, is returned unchanged.
        this.etWeight = etWeight;
    }
}
