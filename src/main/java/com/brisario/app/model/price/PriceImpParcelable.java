/*
 * Base price model that stores nullable price fields, moves them through an Android Parcel, and
 * builds the styled price text shown to users. The Parcel constructor and writeToParcel must read
 * and write fields in one shared order, each nullable number preceded by a presence byte. Getters
 * turn absent values into defaults, so display code never sees null numbers. The display methods
 * branch on the subclass's getPriceModeOrType code and read prices and the selection strings set
 * on this object. getDisplayPriceFormat picks between goodsPrice and the subclass's
 * getDisPlayPrice value.
 */
package com.brisario.app.model.price;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.utils.XUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public abstract class PriceImpParcelable implements IPrice,Parcelable{

    /**
     * Kept as a nullable Integer so the presence byte can record absence, and getIsPreferential
     * reports 0 when it is null.
     */
    @SerializedName("if_preferential")
    protected Integer isPreferential;
    protected String type;

    /**
     * Three tiered prices paired with the selection strings in mode "3"; priceOne and priceTwo
     * also form the mode "2" range.
     */
    private Double priceThree;
    private Double priceOne;
    private Double priceTwo;
    private Double price;
    /**
     * Unit code passed to XUtils.getPerPrice to get the suffix placed after every formatted price.
     */
    private Integer priceUnit;
    private Integer unit;
    private Double goodsPrice;


    /**
     * Quantity bounds read only by the mode "3" tier text: One–Two pairs with priceOne, Three–Four
     * with priceTwo, and Five (and above) with priceThree.
     */
    private String selectionOne;
    private String selectionTwo;
    private String selectionThree;
    private String selectionFour;
    private String selectionFive;

    private String priceType;
    private String priceMode;

    public PriceImpParcelable(){}

    /**
     * Must read in exactly the order writeToParcel writes: a 0 byte means null, and any other byte
     * means a value follows. Any subclass that adds fields must read them after this constructor
     * returns, in the same order it writes them.
     */
    protected PriceImpParcelable(Parcel in) {
        if (in.readByte() == 0) {
            isPreferential = null;
        } else {
            isPreferential = in.readInt();
        }
        type = in.readString();
        if (in.readByte() == 0) {
            priceThree = null;
        } else {
            priceThree = in.readDouble();
        }
        if (in.readByte() == 0) {
            priceOne = null;
        } else {
            priceOne = in.readDouble();
        }
        if (in.readByte() == 0) {
            priceTwo = null;
        } else {
            priceTwo = in.readDouble();
        }
        if (in.readByte() == 0) {
            price = null;
        } else {
            price = in.readDouble();
        }
        if (in.readByte() == 0) {
            priceUnit = null;
        } else {
            priceUnit = in.readInt();
        }
        if (in.readByte() == 0) {
            unit = null;
        } else {
            unit = in.readInt();
        }
        if (in.readByte() == 0) {
            goodsPrice = null;
        } else {
            goodsPrice = in.readDouble();
        }

        selectionOne = in.readString();
        selectionTwo = in.readString();
        selectionThree = in.readString();
        selectionFour = in.readString();
        selectionFive = in.readString();

        priceType = in.readString();
        priceMode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nullable number is written as a flag byte and then, only if present, its value, so
        // null survives the round trip instead of turning into 0.
        if (isPreferential == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isPreferential);
        }
        dest.writeString(type);
        if (priceThree == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(priceThree);
        }
        if (priceOne == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(priceOne);
        }
        if (priceTwo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(priceTwo);
        }
        if (price == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(price);
        }
        if (priceUnit == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(priceUnit);
        }
        if (unit == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(unit);
        }
        if (goodsPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(goodsPrice);
        }
        dest.writeString(selectionOne);
        dest.writeString(selectionTwo);
        dest.writeString(selectionThree);
        dest.writeString(selectionFour);
        dest.writeString(selectionFive);

        dest.writeString(priceType);
        dest.writeString(priceMode);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getSelectionOne() {
        return selectionOne;
    }

    public void setSelectionOne(String selectionOne) {
        this.selectionOne = selectionOne;
    }

    public String getSelectionTwo() {
        return selectionTwo;
    }

    public void setSelectionTwo(String selectionTwo) {
        this.selectionTwo = selectionTwo;
    }

    public String getSelectionThree() {
        return selectionThree;
    }

    public void setSelectionThree(String selectionThree) {
        this.selectionThree = selectionThree;
    }

    public String getSelectionFour() {
        return selectionFour;
    }

    public void setSelectionFour(String selectionFour) {
        this.selectionFour = selectionFour;
    }

    public String getSelectionFive() {
        return selectionFive;
    }

    public void setSelectionFive(String selectionFive) {
        this.selectionFive = selectionFive;
    }

    /**
     * Uses the goodsPrice path: a fixed label plus the formatted price in red at 15 sp, ignoring
     * the price mode.
     */
    public SpannableStringBuilder getGoodsPriceFormat(double price){
        int color = App.getContext().getResources().getColor(R.color.text_money_red);
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append("价格：").append(new SpecialTextUnit(getDisplayPriceUnit(price), color).setTextSize(15f));

        return simplifySpanBuild.build();
    }

    /**
     * The disPlayPrice argument is used only in mode "0". Modes "1" to "3" and the fallback read
     * stored fields or fixed text instead.
     */
    public SpannableStringBuilder getDisplayPrice(double disPlayPrice,String headMessage){
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        int color = App.getContext().getResources().getColor(R.color.text_money_red);

        if ("0".equals(getPriceModeOrType())) {
            simplifySpanBuild.append(headMessage).append(new SpecialTextUnit(getDisplayPriceUnit(disPlayPrice), color).setTextSize(15f));
        } else if ("3".equals(getPriceModeOrType())) {

            // The label appears only when headMessage is non-empty, and that label is used rather
            // than headMessage itself. A null selection prints as "null" because String.format
            // renders null that way.
            String msgA = String.format("%s%s~%s%s,", TextUtils.isEmpty(headMessage) ? "" :"价格:", getSelectionOne(), getSelectionTwo(), "件");
            String msgB = String.format("%s~%s%s,", getSelectionThree(), getSelectionFour(), "件");
            String msgC = String.format("%s%s以上,", getSelectionFive(), "件");

            simplifySpanBuild.append(msgA);
            // Each tier's price is coloured separately, with a line break after the first tier,
            // e.g. priceOne 10 gives "¥ 10.00 <suffix>;\n".
            simplifySpanBuild.append(new SpecialTextUnit(getDisplayPriceUnit(getPriceOne()) + ";\n", color))
                    .append(msgB)
                    .append(new SpecialTextUnit(getDisplayPriceUnit(getPriceTwo()) + ";", color))
                    .append(msgC).append(new SpecialTextUnit(getDisplayPriceUnit(getPriceThree()) + ";", color));
        } else if ("1".equals(getPriceModeOrType())) {
            simplifySpanBuild.append(headMessage).append(new SpecialTextUnit("行情价", color).setTextSize(15f));
        } else if ("2".equals(getPriceModeOrType())) {
            // Concatenates the raw doubles without "%.2f" or "¥", so 5 and 8.5 show as "5.0~8.5"
            // followed by the unit suffix.
            simplifySpanBuild.append(new SpecialTextUnit(getPriceOne() + "~" + getPriceTwo(), color)).append(getPerUnit());
        } else {
            // Fallback for any other code, including null: plain uncoloured text built from
            // priceOne rather than the disPlayPrice argument.
            simplifySpanBuild.append(headMessage).append(getDisplayPriceUnit(getPriceOne()));
        }

        return simplifySpanBuild.build();
    }

    /**
     * Uses the default locale, so 12.5 becomes "¥ 12.50 " plus the suffix, or "12,50" where the
     * decimal separator is a comma.
     */
    public String getDisplayPriceUnit(double price){
        return String.format(Locale.getDefault(),"¥ %.2f %s",price,getPerUnit());
    }

    public SpannableStringBuilder getDisplayPrice(String headMessage){
        return getDisplayPrice(getDisPlayPrice(),headMessage);
    }

    @Override
    public String getPerUnit(){
        return XUtils.getPerPrice(getPriceUnit());
    }

    public String getNoEUnit(){
        return XUtils.getPrice(getUnit());
    }

    /**
     * An absent unit defaults to 1, unlike the numeric getters below, which default to 0.
     */
    public int getUnit() {
        return unit == null ? 1 : unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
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

    public double getPriceThree() {
        return priceThree == null ? 0 : priceThree;
    }

    public void setPriceThree(double priceThree) {
        this.priceThree = priceThree;
    }

    public double getPrice() {
        return price == null ? 0 : price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    @Override
    public SpannableStringBuilder getDisplayPriceFormat() {
        // A non-null goodsPrice takes priority, even 0. Only when it is absent does the mode-based
        // text use the subclass's getDisPlayPrice.
        return goodsPrice == null ? getDisplayPrice("价格：") : getGoodsPriceFormat(goodsPrice);
    }

    public double getPriceOne() {
        return priceOne == null ? 0 : priceOne;
    }

    public void setPriceOne(double priceOne) {
        this.priceOne = priceOne;
    }

    public double getPriceTwo() {
        return priceTwo == null ? 0 : priceTwo;
    }

    public void setPriceTwo(double priceTwo) {
        this.priceTwo = priceTwo;
    }

    public int getPriceUnit() {
        return priceUnit == null ? 0 : priceUnit;
    }

    public void setPriceUnit(int priceUnit) {
        this.priceUnit = priceUnit;
    }

    public int getIsPreferential() {
        return isPreferential == null ? 0 : isPreferential;
    }

    public void setIsPreferential(int isPreferential) {
        this.isPreferential = isPreferential;
    }

    /**
     * Subclasses supply the code that selects the getDisplayPrice branch: "0", "1", "2", "3", or
     * anything else for the fallback.
     */
    public abstract String getPriceModeOrType();

    public abstract double getDisPlayPrice();

    public double getGoodsPrice() {
        return goodsPrice == null ? 0 : goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }
}
