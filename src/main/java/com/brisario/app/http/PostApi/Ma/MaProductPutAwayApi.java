/*
 * Saves a product batch by posting to producBatch/saveProducBatch the form that the inherited
 * objectToMap builds when getObservable runs. The class has no explicit constructor, so a caller
 * creates it empty and fills it through the setters before subscribing. Several fields start with
 * defaults that hold until a setter changes them. Prices, weights, dates and yield are all kept as
 * strings, and no method here parses or checks them.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class MaProductPutAwayApi extends MyApi {

    /**
     * commodityCode and code are separate fields, each with its own getter and setter. Setting one
     * does not touch the other.
     */
    private String commodityCode;   //商品编码

    private String rests;// 成色
    private String name;   //采购人员
    private String commodityName;   //中文名称
    /**
     * The default is the string "2" rather than null, so a caller that never calls setPriceMode
     * still has a value in this field.
     */
    private String priceMode = "2";          //定价方式
    private String priceOne;        //拍前价
    private String priceTwo;        //一口价
    private String costPrice;        //成本价
    /**
     * unit and priceUnit are separate ints that both default to 1, and each has its own setter.
     */
    private int unit = 1;// 计量单位
    /**
     * Left at the int default of 0 unless setIfOrder is called.
     */
    private int ifOrder;           //上架情况0：待上架。1：正常。2：已下架
    private String productArea;         // 产地
    private String features; // 功效
    private String specification;         // 规格等级
    /**
     * specification and grade carry the same existing label, but they are two independent string
     * fields.
     */
    private String grade;         // 规格等级
    private String colour;         // 颜色分类
    private String packing;         //包装规则
    private String varieties; // 品种

    /**
     * url, videoUrl and goodsPicUrl are plain strings set by the caller; this class does not
     * upload anything.
     */
    private String url; // 预览图
    private String salesDesc;         //销售描叙
    private String videoUrl;         //视频链接
    private String code;
    private String yield;// 产量
    private String arrivalTime; // 到货日期
    private String unitWeight; // 每名单位重量
    private int priceUnit = 1;// 产品单位  锦盒 公斤
    private String goodsPicUrl;         //商品图片链接
    /**
     * Starts at 0. As an int, it accepts any value through setIfStick, and nothing here limits it
     * to 0 or 1.
     */
    private int ifStick = 0;// 是否抢拍 0 1 ==》 true false
    private String priceThree;// 市场价
    /**
     * The five selection flags are ints that start at 0 and change only through their setters.
     */
    private int selectionOne;
    private int selectionTwo;
    private int selectionThree;
    private int selectionFour;
    private int selectionFive;
    @Override
    public Observable getObservable() {
        // Runs objectToMap at call time, so every setter must be called before this method.
        return post().maProductPutAway(objectToMap());
    }


    /**
     * Getters and setters here only read or write their field and do no conversion or validation.
     */
    public int getSelectionOne() {
        return selectionOne;
    }

    public void setSelectionOne(int selectionOne) {
        this.selectionOne = selectionOne;
    }

    public int getSelectionTwo() {
        return selectionTwo;
    }

    public void setSelectionTwo(int selectionTwo) {
        this.selectionTwo = selectionTwo;
    }

    public int getSelectionThree() {
        return selectionThree;
    }

    public void setSelectionThree(int selectionThree) {
        this.selectionThree = selectionThree;
    }

    public int getSelectionFour() {
        return selectionFour;
    }

    public void setSelectionFour(int selectionFour) {
        this.selectionFour = selectionFour;
    }

    public int getSelectionFive() {
        return selectionFive;
    }

    public void setSelectionFive(int selectionFive) {
        this.selectionFive = selectionFive;
    }

    public String getRests() {
        return rests;
    }

    public void setRests(String rests) {
        this.rests = rests;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSalesDesc() {
        return salesDesc;
    }

    public void setSalesDesc(String salesDesc) {
        this.salesDesc = salesDesc;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getGoodsPicUrl() {
        return goodsPicUrl;
    }

    public void setGoodsPicUrl(String goodsPicUrl) {
        this.goodsPicUrl = goodsPicUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getPriceMode() {
        return priceMode;
    }

    /**
     * Replaces the default "2". Passing null clears it.
     */
    public void setPriceMode(String priceMode) {
        this.priceMode = priceMode;
    }

    public String getPriceOne() {
        return priceOne;
    }

    /**
     * priceOne, priceTwo, priceThree and costPrice are independent strings. Nothing here compares
     * them or fills one from another.
     */
    public void setPriceOne(String priceOne) {
        this.priceOne = priceOne;
    }

    public String getPriceTwo() {
        return priceTwo;
    }

    public void setPriceTwo(String priceTwo) {
        this.priceTwo = priceTwo;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getIfOrder() {
        return ifOrder;
    }

    public void setIfOrder(int ifOrder) {
        this.ifOrder = ifOrder;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getYield() {
        return yield;
    }

    public void setYield(String yield) {
        this.yield = yield;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public int getIfStick() {
        return ifStick;
    }

    /**
     * Any int is stored as given, with no range check.
     */
    public void setIfStick(int ifStick) {
        this.ifStick = ifStick;
    }

    public String getUnitWeight() {
        return unitWeight;
    }

    public void setUnitWeight(String unitWeight) {
        this.unitWeight = unitWeight;
    }

    public int getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(int priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getPriceThree() {
        return priceThree;
    }

    public void setPriceThree(String priceThree) {
        this.priceThree = priceThree;
    }

    /**
     * This endpoint name is the only thing that ties the class to the batch-save call.
     */
    @Override
    public String method() {
        return "producBatch/saveProducBatch";
    }
}
