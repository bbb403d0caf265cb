/*
 * Holds the fields of a sale put-away submission and sends them, with a list of URL strings, to
 * orderWarehouseRecord/saleSubmitApply. Callers fill the fields through the setters, call setUrls,
 * and only then call getObservable. getObservable builds a map with the inherited
 * obj2MapByAnnotation and passes it, together with the URLs as a String array, to
 * post().maSalePutAway. Most accessors override those of MaProductPutAwayApi, so by Java's dynamic
 * dispatch any parent code that calls them reads and writes this class's fields.
 */
package com.brisario.app.http.PostApi.Ma;

import com.selnero.rxretrofit.api.Ignore;

import io.reactivex.Observable;

import java.util.List;

/**
 * Each overridden accessor is backed by a private field declared here, so the values sent are the
 * ones stored in this class.
 */
public class MaSalePutAwayApi extends MaProductPutAwayApi {

    /**
     * Being a primitive long, an id that was never set is 0, not null.
     */
    private long id;// 	商品id（修改用）
    private int ifPreferential;

    private String url;// 商品视频缩略图访问地址
    private String salesDesc;// 公告描述
    private String videoUrl;// 视频地址
    private String goodsPicUrl;// 商品图片多个用,拼接
    private String name;// 商品名称
    private String commodityCode;// 商品编码
    private String commodityName;// 商品详情名称
    /**
     * A fresh instance already carries priceMode "2", so a caller that never calls setPriceMode
     * submits that mode.
     */
    private String priceMode = "2";// 报价方式：1、一口价 2 预期价
    /**
     * The three prices are kept as text, not numbers, and stay null until set.
     */
    private String priceOne;// 报价1
    private String priceTwo;// 报价2
    private String priceThree;// 报价3
    /**
     * unit and priceUnit both start at 1 but use different code tables, so the same number means a
     * different unit in each. For example, 1 is 斤 in unit but 车 in priceUnit.
     */
    private int unit = 1;// 商品单位： 1/斤 2/公斤 3/克 4/两
    private int priceUnit = 1;// 商品单位： 1/车 2/吨 3/斤 4/公斤 5/克 6/两 7/件/个 8/包

    private int ifOrder = 0;//是否接受下单0接受下单1不接受下单
    private String features;

    private String code;// 商品批次字
    private String yield;// 商品倍产
    private String arrivalTime;// 到货时间
    private String costPrice;// 标准成本价
    /**
     * ifStick starts at 0 like ifOrder and, as with every int flag here, no range check is made on
     * what a setter stores.
     */
    private int ifStick = 0;

    private String productArea;//产地
    private String specification;//规格：常规、大果、特大、优级
    private String grade;//等级：A级等
    private String colour;//颜色：黄、绿、红色
    private String packing;//包装：散装、协会包装
    private String varieties;//品种：大青苹果等
    private String rests;//其他
    /**
     * Held as text so that a range such as the one in its note can be stored as written.
     */
    private String unitWeight;//单果重量：70--100

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIfPreferential() {
        return ifPreferential;
    }

    public void setIfPreferential(int ifPreferential) {
        this.ifPreferential = ifPreferential;
    }

    /**
     * From here to setSelectionFive, each accessor reads or writes only its matching field, with
     * no check or conversion. Null and empty strings are stored and returned as given.
     */
    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getSalesDesc() {
        return salesDesc;
    }

    @Override
    public void setSalesDesc(String salesDesc) {
        this.salesDesc = salesDesc;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public String getGoodsPicUrl() {
        return goodsPicUrl;
    }

    @Override
    public void setGoodsPicUrl(String goodsPicUrl) {
        this.goodsPicUrl = goodsPicUrl;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getCommodityCode() {
        return commodityCode;
    }

    @Override
    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    @Override
    public String getCommodityName() {
        return commodityName;
    }

    @Override
    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    @Override
    public String getPriceMode() {
        return priceMode;
    }

    @Override
    public void setPriceMode(String priceMode) {
        this.priceMode = priceMode;
    }

    @Override
    public String getPriceOne() {
        return priceOne;
    }

    @Override
    public void setPriceOne(String priceOne) {
        this.priceOne = priceOne;
    }

    @Override
    public String getPriceTwo() {
        return priceTwo;
    }

    @Override
    public void setPriceTwo(String priceTwo) {
        this.priceTwo = priceTwo;
    }

    @Override
    public String getPriceThree() {
        return priceThree;
    }

    @Override
    public void setPriceThree(String priceThree) {
        this.priceThree = priceThree;
    }

    @Override
    public int getUnit() {
        return unit;
    }

    @Override
    public void setUnit(int unit) {
        this.unit = unit;
    }

    @Override
    public int getPriceUnit() {
        return priceUnit;
    }

    @Override
    public void setPriceUnit(int priceUnit) {
        this.priceUnit = priceUnit;
    }

    @Override
    public int getIfOrder() {
        return ifOrder;
    }

    @Override
    public void setIfOrder(int ifOrder) {
        this.ifOrder = ifOrder;
    }

    @Override
    public String getFeatures() {
        return features;
    }

    @Override
    public void setFeatures(String features) {
        this.features = features;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getYield() {
        return yield;
    }

    @Override
    public void setYield(String yield) {
        this.yield = yield;
    }

    @Override
    public String getArrivalTime() {
        return arrivalTime;
    }

    @Override
    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    @Override
    public String getCostPrice() {
        return costPrice;
    }

    @Override
    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    @Override
    public int getIfStick() {
        return ifStick;
    }

    @Override
    public void setIfStick(int ifStick) {
        this.ifStick = ifStick;
    }

    @Override
    public String getProductArea() {
        return productArea;
    }

    @Override
    public void setProductArea(String productArea) {
        this.productArea = productArea;
    }

    @Override
    public String getSpecification() {
        return specification;
    }

    @Override
    public void setSpecification(String specification) {
        this.specification = specification;
    }

    @Override
    public String getGrade() {
        return grade;
    }

    @Override
    public void setGrade(String grade) {
        this.grade = grade;
    }

    @Override
    public String getColour() {
        return colour;
    }

    @Override
    public void setColour(String colour) {
        this.colour = colour;
    }

    @Override
    public String getPacking() {
        return packing;
    }

    @Override
    public void setPacking(String packing) {
        this.packing = packing;
    }

    @Override
    public String getVarieties() {
        return varieties;
    }

    @Override
    public void setVarieties(String varieties) {
        this.varieties = varieties;
    }

    @Override
    public String getRests() {
        return rests;
    }

    @Override
    public void setRests(String rests) {
        this.rests = rests;
    }

    @Override
    public String getUnitWeight() {
        return unitWeight;
    }

    @Override
    public void setUnitWeight(String unitWeight) {
        this.unitWeight = unitWeight;
    }

    @Override
    public int getSelectionOne() {
        return selectionOne;
    }

    @Override
    public void setSelectionOne(int selectionOne) {
        this.selectionOne = selectionOne;
    }

    @Override
    public int getSelectionTwo() {
        return selectionTwo;
    }

    @Override
    public void setSelectionTwo(int selectionTwo) {
        this.selectionTwo = selectionTwo;
    }

    @Override
    public int getSelectionThree() {
        return selectionThree;
    }

    @Override
    public void setSelectionThree(int selectionThree) {
        this.selectionThree = selectionThree;
    }

    @Override
    public int getSelectionFour() {
        return selectionFour;
    }

    @Override
    public void setSelectionFour(int selectionFour) {
        this.selectionFour = selectionFour;
    }

    @Override
    public int getSelectionFive() {
        return selectionFive;
    }

    @Override
    public void setSelectionFive(int selectionFive) {
        this.selectionFive = selectionFive;
    }

    /**
     * These fields are declared after their accessors, which Java allows. All five selection
     * values default to 0 until set.
     */
    private int selectionOne;
    private int selectionTwo;
    private int selectionThree;
    private int selectionFour;
    private int selectionFive;

    @Ignore
    public List<String> urls;

    /**
     * Only the caller's list reference is stored, not a copy. Changes the caller makes to that
     * list before getObservable runs are therefore still sent.
     */
    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    /**
     * urls must be set before this call, because a null list throws NullPointerException at
     * urls.size(). An empty list gives a zero-length array. toArray fills an array sized exactly
     * to the list, so three URLs become a String[3] in list order.
     */
    @Override
    public Observable getObservable() {
        return post().maSalePutAway(obj2MapByAnnotation(), urls.toArray(new String[urls.size()]));
    }

    /**
     * Returns a constant endpoint path. The path does not depend on any field.
     */
    @Override
    public String method() {
        return "orderWarehouseRecord/saleSubmitApply";
    }
}
