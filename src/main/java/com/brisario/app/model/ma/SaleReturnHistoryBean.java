/*
 * Maps one sale return record from JSON via Gson. Each @SerializedName gives the JSON key, which
 * is often snake_case (order_id, commodity_code) while the Java field is camelCase. Beyond that
 * mapping the class holds only plain getters and setters with no logic. Weights, numbers and times
 * are kept as text, while ids, status values and the batch are ints, so callers must parse the
 * text before doing arithmetic or date handling.
 */
package com.brisario.app.model.ma;

import com.google.gson.annotations.SerializedName;
import com.selnero.lib.base.BaseBean;

public class SaleReturnHistoryBean extends BaseBean {

    /**
     * Keys that already equal the field name, like id and name here, are annotated anyway, which
     * keeps them tied to the JSON key if the field is renamed.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    /**
     * productArea has no annotation, so under the default naming it binds to a key spelled exactly
     * productArea, not product_area.
     */
    private String productArea;
    @SerializedName("specification")
    private String specification;
    @SerializedName("grade")
    private String grade;
    @SerializedName("colour")
    private String colour;
    @SerializedName("packing")
    private String packing;
    @SerializedName("varieties")
    private String varieties;
    @SerializedName("rests")
    private String rests;


    /**
     * The annotation is what links the snake_case key order_id to orderId; under default naming
     * this field would otherwise stay at 0 when parsed.
     */
    @SerializedName("order_id")
    private int orderId;
    @SerializedName("status")
    private int status;
    @SerializedName("ext1")
    private String ext1;
    /**
     * allStatus and status are two separate ints read from two keys, and neither is computed from
     * the other here.
     */
    @SerializedName("allStatus")
    private int allStatus;
    @SerializedName("region_id")
    private int regionId;
    @SerializedName("demo")
    private String demo;
    @SerializedName("approve_demo")
    private String approveDemo;
    @SerializedName("commodity_code")
    private String commodityCode;
    @SerializedName("create_by")
    private String createBy;
    @SerializedName("commodity_name")
    private String commodityName;
    /**
     * product_weight, and product_number below, are declared as String, so a JSON number under
     * these keys is read into its text form and stored as text.
     */
    @SerializedName("product_weight")
    private String productWeight;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("update_by")
    private String updateBy;
    @SerializedName("update_time")
    private String updateTime;
    @SerializedName("warehouse_by")
    private String warehouseBy;
    /**
     * warehouseStatus is a third int status, kept apart from status and allStatus.
     */
    @SerializedName("warehouse_status")
    private int warehouseStatus;
    @SerializedName("warehouse_weight")
    private String warehouseWeight;
    @SerializedName("code")
    private String code;
    @SerializedName("warehouse_number")
    private String warehouseNumber;
    /**
     * If batch_id, or any other int key, is missing from the JSON, the field stays at 0, which
     * cannot be told apart from a real zero.
     */
    @SerializedName("batch_id")
    private int batchId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("warehouse_time")
    private String warehouseTime;
    @SerializedName("dept_name")
    private String deptName;
    @SerializedName("warehouse_desc")
    private String warehouseDesc;
    /**
     * saleName and warehouseName carry no annotation, so they bind to keys with those exact
     * camelCase names, while the other person fields such as userName and warehouseBy use
     * snake_case keys.
     */
    private String saleName;
    private String warehouseName;
    @SerializedName("product_number")
    private String productNumber;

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

    /**
     * Returns the weight text as received; no unit or number format is applied.
     */
    public String getWarehouseWeight() {
        return warehouseWeight;
    }
    public void setWarehouseWeight(String warehouseWeight) {
        this.warehouseWeight = warehouseWeight;
    }

    public String getWarehouseNumber() {
        return warehouseNumber;
    }
    public void setWarehouseNumber(String warehouseNumber) {
        this.warehouseNumber = warehouseNumber;
    }

    public int getAllStatus() {
        return allStatus;
    }
    public void setAllStatus(int allStatus) {
        this.allStatus = allStatus;
    }

    public String getCommodityName() {
        return commodityName;
    }
    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityCode() {
        return commodityCode;
    }
    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public String getWarehouseDesc() {
        return warehouseDesc;
    }
    public void setWarehouseDesc(String warehouseDesc) {
        this.warehouseDesc = warehouseDesc;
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

    public int getBatchId() {
        return batchId;
    }
    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public String getProductWeight() {
        return productWeight;
    }
    public void setProductWeight(String productWeight) {
        this.productWeight = productWeight;
    }

    public String getUserName() {
        return userName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getRegionId() {
        return regionId;
    }
    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getApproveDemo() {
        return approveDemo;
    }
    public void setApproveDemo(String approveDemo) {
        this.approveDemo = approveDemo;
    }

    public String getDeptName() {
        return deptName;
    }
    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDemo() {
        return demo;
    }
    public void setDemo(String demo) {
        this.demo = demo;
    }

    public String getWarehouseName() {
        return warehouseName;
    }
    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getProductNumber() {
        return productNumber;
    }
    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public String getCreateBy() {
        return createBy;
    }
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public int getWarehouseStatus() {
        return warehouseStatus;
    }
    public void setWarehouseStatus(int warehouseStatus) {
        this.warehouseStatus = warehouseStatus;
    }

    public String getSaleName() {
        return saleName;
    }
    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    public String getUpdateTime() {
        return updateTime;
    }
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * id is an int here, whereas MaPlaceGoodsBean uses a long id, so values above
     * Integer.MAX_VALUE cannot be held in this bean.
     */
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }

    public String getWarehouseBy() {
        return warehouseBy;
    }
    public void setWarehouseBy(String warehouseBy) {
        this.warehouseBy = warehouseBy;
    }

    public String getUpdateBy() {
        return updateBy;
    }
    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public int getOrderId() {
        return orderId;
    }
    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getWarehouseTime() {
        return warehouseTime;
    }
    public void setWarehouseTime(String warehouseTime) {
        this.warehouseTime = warehouseTime;
    }

    /**
     * status is returned as the raw int from the JSON; the class defines no names for its values.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * ext1 is an untyped text slot read from the key ext1 and passed through unchanged.
     */
    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }
}
