/*
 * Holds the data for changing a goods item's tiered price as a mutable bean: five nullable
 * selection values, three price strings, a price mode and type, a unit code, an id, a lowest
 * price, a user type, a single price, a preferential flag with its title, and preformatted
 * low-price text. Every member is a plain getter or setter, so no price is computed or validated
 * here, and callers must keep the numeric lowPrice and the display lowPriceText in step
 * themselves.
 */
package com.brisario.app.model.price;

import com.selnero.lib.base.BaseBean;

public class ModifyRangePriceBean extends BaseBean {
    private String goodsNumber;
    private String priceMode;
    /**
     * The five selection slots are boxed Integers, so each stays null until set and a caller must
     * null-check before unboxing.
     */
    private Integer selectionOne;
    private Integer selectionTwo;
    private Integer selectionThree;
    private Integer selectionFour;
    private Integer selectionFive;
    private String type;
    /**
     * Prices one to three are kept as strings exactly as given, with no parsing or format rule
     * applied.
     */
    private String priceOne;
    private String priceTwo;
    private String priceThree;
    private int priceUnit;
    /**
     * Primitive fields such as id, lowPrice, priceUnit and userType default to 0 when never set,
     * so a zero cannot be told apart from a missing value.
     */
    private long id;
    private double lowPrice;
    private int userType;

    private String price;
    private int ifPreferential;
    private String title;//优惠标题
    /**
     * Typed as CharSequence so styled text such as a spannable can be stored, not just a plain
     * String.
     */
    private CharSequence lowPriceText;


    public String getPriceOne() {
        return priceOne;
    }

    public void setPriceOne(String priceOne) {
        this.priceOne = priceOne;
    }

    public String getPriceTwo() {
        return priceTwo;
    }

    public void setPriceTwo(String priceTwo) {
        this.priceTwo = priceTwo;
    }

    public String getPriceThree() {
        return priceThree;
    }

    public void setPriceThree(String priceThree) {
        this.priceThree = priceThree;
    }

    public Integer getSelectionOne() {
        return selectionOne;
    }

    public void setSelectionOne(Integer selectionOne) {
        this.selectionOne = selectionOne;
    }

    public Integer getSelectionTwo() {
        return selectionTwo;
    }

    public void setSelectionTwo(Integer selectionTwo) {
        this.selectionTwo = selectionTwo;
    }

    public Integer getSelectionThree() {
        return selectionThree;
    }

    public void setSelectionThree(Integer selectionThree) {
        this.selectionThree = selectionThree;
    }

    public Integer getSelectionFour() {
        return selectionFour;
    }

    public void setSelectionFour(Integer selectionFour) {
        this.selectionFour = selectionFour;
    }

    public Integer getSelectionFive() {
        return selectionFive;
    }

    public void setSelectionFive(Integer selectionFive) {
        this.selectionFive = selectionFive;
    }

    public CharSequence getLowPriceText() {
        return lowPriceText;
    }

    /**
     * Stores the reference given; it is not derived from lowPrice, so setting one does not update
     * the other.
     */
    public void setLowPriceText(CharSequence lowPriceText) {
        this.lowPriceText = lowPriceText;
    }

    public double getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(double lowPrice) {
        this.lowPrice = lowPrice;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getPriceMode() {
        return priceMode;
    }

    public void setPriceMode(String priceMode) {
        this.priceMode = priceMode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(int priceUnit) {
        this.priceUnit = priceUnit;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getIfPreferential() {
        return ifPreferential;
    }

    public void setIfPreferential(int ifPreferential) {
        this.ifPreferential = ifPreferential;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
