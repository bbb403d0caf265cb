/*
 * Carries one goods line of an order through Gson: quantities, prices, batch data, return figures
 * and the fields of the below-minimum-price approval flow. Several getters fall back between pairs
 * of fields filled from different JSON keys (picture, user name, code), so the bean reads the same
 * whichever key the server sent. The return quantity and weight sent back to the server are
 * derived from the string fields on first read and then cached. getWeight2 likewise writes its
 * computed weight back into the weight field. Display price and price mode come from inherited
 * PriceImp methods.
 */
package com.brisario.app.model;

import android.text.TextUtils;

import com.brisario.app.model.price.PriceImp;
import com.brisario.app.utils.HasBottomTips;
import com.google.gson.annotations.SerializedName;
import com.selnero.lib.utils.MathUtils;
import com.selnero.rxretrofit.utils.sign.StringUtil;

public class OrderGoodsListBean extends PriceImp implements HasBottomTips {
    /**
     * goodsNumber=小计:数量(入库确认下单实收数量)
     * batchId=批次id
     * waitPrice=原价（客户下单单价 商家入库确认下单单价），默认为0
     * createTime=创建时间
     * updateTime=修改时间
     * status=状态
     */
     private String id;
     private int sId;
     private String opbId;
     private double goodsNumber;
     private String batchId;
     private double waitPrice;
     private String createTime;
     private String updateTime;
     private int status;
     /**
      * Starts at 1, so a bean built through the no-arg constructor whose JSON omits this key reads
      * as 1 rather than 0.
      */
     private int needStatus=1;   //是否需要再次审核
     //以下为商品独有字段
    @SerializedName("goods_pic_url")
     private String picUrl;
     private String code;
     private String name;
     private String features;
     private String varieties;
     private String packing;
     private String grade;
     private String specification;
     private String rests;
     private String endprice;
     private String colour;
     private String shippingFee;
     private String scheduleId;
     private String commodityName;
     private String batchName;
     private String orderbatchEndprice; //待入库商品当前价格
     private String sum;//盒数
     private String weight;//毛重箱数
     private String area;
     private String goodsCode;
     private String returnsWeight;//退货毛重
     private String returnsNumbers;//退货数量
     private String uploadVideoUrl; //编辑下单上传商品视频

    //退货确认接口相关
     private Integer returns2ServerNum;
     /**
      * Null until it is set or until getReturn2ServerWeight or getReturnWeight2 derives it.
      * Whichever of those runs first decides the stored value.
      */
     private Double return2ServerWeight;

     //数量=仓库库存，价格=仓库价格
     private String curNumber;
     private String curPrice;

     //商品独有字段
    @SerializedName("picUrl")
    private String picUrl2;
    private String goodsPicUrl;
     //视频
    private String videoUrl;
    private String yield;//产地
    private String salesDesc;
    //已下单商品数量
    private double orderedNumber;
    private String mark;

    private boolean isExpandable;
    //剩余数量
    private double residueNumber;

    private boolean isSelect;
    private int applyGoodsNumber; //销售数量

    /**
     * user_name fills userName and userName fills userName2; getTipName prefers the first.
     */
    @SerializedName("user_name")
    private String userName;
    @SerializedName("userName")
    private String userName2;
    private int rangeNum;

    //销售低于最低价审核相关
    private double priceMin; //最低价
    private String approvalDesc; //审核意见
    /**
     * Starts as an empty string rather than null, so comparisons see "" until the server or
     * setApplyStatus supplies a value.
     */
    private String applyStatus = "";//销售低于最低价审核状态
    private String productArea;
    private String grades;
    private String applyDesc; //申请备注

    private int approvedNeedStatus;
    //高级经理审核
    private String managerApprovedName;
    private String managerApprovalDesc;
    //订单优惠总额
    private double preferentialAmount;
    //是否是低于最低价申请
    private String applyType;
    /**
     * isHasApplyPrice does not read this field; it derives its answer from applyType instead, and
     * setHasApplyPrice only stores the value here.
     */
    private boolean hasApplyPrice;
    private String approvedName;
    private double unitWeight;
    private double subtotal;
    private double allowanceAmount; //优惠总额

    /**
     * A value of zero means unset, and getApplyGoodsPriceMin then reports priceMin instead.
     */
    private double applyGoodsPriceMin;
    private String applyGoodsPriceMinStatus;


    public double getPreferentialAmount() {
        return preferentialAmount;
    }

    public void setPreferentialAmount(double preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public int getRangeNum() {
        return rangeNum;
    }

    public void setRangeNum(int rangeNum) {
        this.rangeNum = rangeNum;
    }

    public int getApplyGoodsNumber() {
        return applyGoodsNumber;
    }

    public void setApplyGoodsNumber(int applyGoodsNumber) {
        this.applyGoodsNumber = applyGoodsNumber;
    }

    /**
     * True only when applyType equals "1"; a null or any other applyType gives false.
     */
    public boolean isHasApplyPrice() {
        return TextUtils.equals("1",applyType);
    }

    public void setHasApplyPrice(boolean hasApplyPrice) {
        this.hasApplyPrice = hasApplyPrice;
    }

    public String getApprovedName() {
        return approvedName;
    }

    public void setApprovedName(String approvedName) {
        this.approvedName = approvedName;
    }

    public String getManagerApprovedName() {
        return managerApprovedName;
    }

    public void setManagerApprovedName(String managerApprovedName) {
        this.managerApprovedName = managerApprovedName;
    }

    public String getManagerApprovalDesc() {
        return managerApprovalDesc;
    }

    public void setManagerApprovalDesc(String managerApprovalDesc) {
        this.managerApprovalDesc = managerApprovalDesc;
    }

    public int getApprovedNeedStatus() {
        return approvedNeedStatus;
    }

    public void setApprovedNeedStatus(int approvedNeedStatus) {
        this.approvedNeedStatus = approvedNeedStatus;
    }

    public String getApprovalDesc() {
        return approvalDesc;
    }

    public void setApprovalDesc(String approvalDesc) {
        this.approvalDesc = approvalDesc;
    }

    public int getNeedStatus() {
        return needStatus;
    }

    public void setNeedStatus(int needStatus) {
        this.needStatus = needStatus;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public boolean isExpandable() {
        return isExpandable;
    }

    public void setExpandable(boolean expandable) {
        isExpandable = expandable;
    }

    public String getApplyDesc() {
        return applyDesc;
    }

    public void setApplyDesc(String applyDesc) {
        this.applyDesc = applyDesc;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    /**
     * Boxed overload: passing null clears the cached weight, so the next getReturn2ServerWeight or
     * getReturnWeight2 call derives it again.
     */
    public void setReturn2ServerWeight(Double return2ServerWeight) {
        this.return2ServerWeight = return2ServerWeight;
    }

    /**
     * Boxed overload: passing null clears the cached count, so the next getReturns2ServerNum call
     * derives it from returnsNumbers again.
     */
    public void setReturns2ServerNum(Integer returns2ServerNum) {
        this.returns2ServerNum = returns2ServerNum;
    }

    public String getUserName() {
        return userName;
    }

    public String getApplyType() {
        return applyType;
    }

    /**
     * Example: applyGoodsPriceMin 0 with priceMin 12.5 returns 12.5, while applyGoodsPriceMin 13
     * returns 13. MathUtils.isZero decides what counts as zero.
     */
    public double getApplyGoodsPriceMin() {
        return !MathUtils.isZero(applyGoodsPriceMin) ? applyGoodsPriceMin : priceMin;
    }

    public void setApplyGoodsPriceMin(double applyGoodsPriceMin) {
        this.applyGoodsPriceMin = applyGoodsPriceMin;
    }

    public double getPriceMin() {
        return priceMin;
    }

    public void setPriceMin(double priceMin) {
        this.priceMin = priceMin;
    }

    public String getApplyGoodsPriceMinStatus() {
        return applyGoodsPriceMinStatus;
    }

    public void setApplyGoodsPriceMinStatus(String applyGoodsPriceMinStatus) {
        this.applyGoodsPriceMinStatus = applyGoodsPriceMinStatus;
    }

    public String getPicUrl2() {
        return picUrl2;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public String getUploadVideoUrl() {
        return uploadVideoUrl;
    }

    public void setUploadVideoUrl(String uploadVideoUrl) {
        this.uploadVideoUrl = uploadVideoUrl;
    }

    public void setPicUrl2(String picUrl2) {
        this.picUrl2 = picUrl2;
    }

    /**
     * An empty or null picUrl falls back to picUrl2, which may itself be null.
     */
    public String getPicUrl() {
        return TextUtils.isEmpty(picUrl) ? picUrl2 : picUrl;
    }

    public String getUserName2() {
        return userName2;
    }

    public void setUserName2(String userName2) {
        this.userName2 = userName2;
    }

    public double getUnitWeight() {
        return unitWeight;
    }

    public void setUnitWeight(double unitWeight) {
        this.unitWeight = unitWeight;
    }

    public String getProductArea() {
        return productArea;
    }

    public void setProductArea(String productArea) {
        this.productArea = productArea;
    }

    public double getResidueNumber() {
        return residueNumber;
    }

    public void setResidueNumber(double residueNumber) {
        this.residueNumber = residueNumber;
    }

    /**
     * Name for the bottom tip: userName, or userName2 when userName is null or empty.
     */
    @Override
    public String getTipName() {
        return TextUtils.isEmpty(userName) ? userName2 : userName;
    }

    @Override
    public String getGrades() {
        return grades;
    }

    @Override
    public String getScheduleId() {
        return scheduleId;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setGrades(String grades) {
        this.grades = grades;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public double getWaitPrice() {
        return waitPrice;
    }

    public void setWaitPrice(double waitPrice) {
        this.waitPrice = waitPrice;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getReturnsWeight() {
        return returnsWeight;
    }

    public void setReturnsWeight(String returnsWeight) {
        this.returnsWeight = returnsWeight;
    }

    public String getEndprice() {
        return endprice;
    }

    public void setEndprice(String endprice) {
        this.endprice = endprice;
    }

    public String getReturnsNumbers() {
        return returnsNumbers;
    }

    public void setReturnsNumbers(String returnsNumbers) {
        this.returnsNumbers = returnsNumbers;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getRests() {
        return rests;
    }

    public void setRests(String rests) {
        this.rests = rests;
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

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getsId() {
        return sId;
    }

    public void setsId(int sId) {
        this.sId = sId;
    }

    /**
     * Image chain: goodsPicUrl first, then picUrl, then picUrl2. Each non-empty value wins in that
     * order, and picUrl2 is returned even when empty.
     */
    @Override
    public String getImgUrl(){
        return TextUtils.isEmpty(goodsPicUrl) ? getPicUrl() : goodsPicUrl;
    }

    public double getOrderedNumber() {
        return orderedNumber;
    }

    public void setOrderedNumber(double orderedNumber) {
        this.orderedNumber = orderedNumber;
    }

    /**
     * Falls back to goodsCode when code is null or empty.
     */
    public String getCode() {
        return TextUtils.isEmpty(code) ? getGoodsCode() : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCurPrice() {
        return curPrice;
    }

    public void setCurPrice(String curPrice) {
        this.curPrice = curPrice;
    }

    public String getCurNumber() {
        return curNumber;
    }

    public void setCurNumber(String curNumber) {
        this.curNumber = curNumber;
    }

    /**
     * Example with code "C1": empty features and name "Rose" give "Rose/C1", and features "Red"
     * gives "Red C1". A null name is joined as the text "null".
     */
    public String getTitle() {
        return TextUtils.isEmpty(features) ? name + "/" + getCode() :
                features + " " + getCode();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(String shippingFee) {
        this.shippingFee = shippingFee;
    }

    public double getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(double goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getOrderbatchEndprice() {
        return orderbatchEndprice;
    }

    public void setOrderbatchEndprice(String orderbatchEndprice) {
        this.orderbatchEndprice = orderbatchEndprice;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOpbId() {
        return opbId;
    }

    public void setOpbId(String opbId) {
        this.opbId = opbId;
    }

    public String getGoodsPicUrl() {
        return goodsPicUrl;
    }

    public void setGoodsPicUrl(String goodsPicUrl) {
        this.goodsPicUrl = goodsPicUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getSalesDesc() {
        return salesDesc;
    }

    public void setSalesDesc(String salesDesc) {
        this.salesDesc = salesDesc;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getYield() {
        return yield;
    }

    public void setYield(String yield) {
        this.yield = yield;
    }

    /**
     * Never returns null: an empty or null weight reads as "0", and the field itself is left
     * unchanged.
     */
    public String getWeight() {
        return TextUtils.isEmpty(weight) ? "0" : weight;
    }

    /**
     * Unlike getWeight, this fills an empty weight with goodsNumber times unitWeight and stores
     * it, so later getWeight calls return that product. For example, 3 pieces at 2.5 gives "7.5".
     * The product is computed once, so later changes to number or unit weight are not picked up.
     */
    public String getWeight2() {
        if (TextUtils.isEmpty(weight)) weight = getGoodsNumber() * getUnitWeight() + "";
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    /**
     * Turns null into "" for display, as getGrade and getSpecification also do; an empty string
     * passes through unchanged.
     */
    public String getColour() {
        return colour == null ? "" : colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getGrade() {
        return grade == null ? "" : grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getSpecification() {
        return specification == null ? "" : specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    /**
     * Delegates to the inherited getPriceMode, so the mode comes from PriceImp state.
     */
    @Override
    public String getPriceModeOrType() {
        return getPriceMode();
    }

    /**
     * The shown price is the inherited getPriceOne value.
     */
    @Override
    public double getDisPlayPrice() {
        return getPriceOne();
    }

    public double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public double getAllowanceAmount() {
        return allowanceAmount;
    }

    public void setAllowanceAmount(double allowanceAmount) {
        this.allowanceAmount = allowanceAmount;
    }

    /**
     * On first read, derives the count from returnsNumbers and caches it. The int cast truncates
     * toward zero, so "2.7" gives 2. Later edits to returnsNumbers are ignored until the cache is
     * reset to null through the Integer setter.
     */
    public Integer getReturns2ServerNum() {
        if (returns2ServerNum == null) returns2ServerNum = (int) StringUtil.toDouble(getReturnsNumbers());
        return returns2ServerNum;
    }

    /**
     * Primitive overload: it stores the value boxed, so it can never reset the cache to null.
     */
    public void setReturns2ServerNum(int returns2ServerNum) {
        this.returns2ServerNum = returns2ServerNum;
    }

    /**
     * Derives the value from returnsWeight on first read and caches it in return2ServerWeight.
     */
    public double getReturn2ServerWeight() {
        if (return2ServerWeight == null) return2ServerWeight = StringUtil.toDouble(getReturnsWeight());
        return return2ServerWeight;
    }

    public void setReturn2ServerWeight(double return2ServerWeight) {
        this.return2ServerWeight = return2ServerWeight;
    }

    /**
     * Shares the return2ServerWeight cache with getReturn2ServerWeight but derives from getWeight,
     * which supplies "0" when weight is empty. Whichever of the two methods runs first therefore
     * fixes the value both of them return.
     */
    public double getReturnWeight2() {
        if (return2ServerWeight == null) return2ServerWeight = StringUtil.toDouble(getWeight());
        return return2ServerWeight;
    }
}
