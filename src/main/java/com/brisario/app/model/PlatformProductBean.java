/*
 * Carries one platform product's batch id, codes, names, attributes, and current preferential
 * price and status, and can travel between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must stay symmetric. Both handle the same fifteen fields in the same
 * order with matching types, so adding, removing or reordering a field in one but not the other
 * shifts every later value. getPrice is the only derived value, and it builds display text from
 * preferentialPrice and priceUnit.
 */
package com.brisario.app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.brisario.app.utils.XUtils;
import com.selnero.lib.base.BaseBean;

public class PlatformProductBean extends BaseBean implements Parcelable {
    private long batchId;//批量ID
    private String code;//批量码
    private String commodityName;//商品名称
    private String commodityCode;//商品编号
    private String preferentialPrice;//当前生效的优惠价
    private int preferentialStatus;//当前优惠价的状态
    private String name;//对外简称
    private String productArea;//所属产区
    private String specification;//外观规格
    private String grade;//质量等级
    private String colour;//颜色
    private String packing;//箱装规格
    private String varieties;
    private String rests;
    private int priceUnit;//价格单位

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

    public int getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(int priceUnit) {
        this.priceUnit = priceUnit;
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

    public String getPreferentialPrice() {
        return preferentialPrice;
    }

    public void setPreferentialPrice(String preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }

    /**
     * Returns the fixed placeholder "未设置" when preferentialPrice is null or empty. Otherwise it
     * returns the price text followed by the unit suffix that XUtils.getPerPrice gives for
     * priceUnit, for example "3.5" plus that suffix.
     */
    public String getPrice() {
        return TextUtils.isEmpty(getPreferentialPrice()) ? "未设置" : getPreferentialPrice() + XUtils.getPerPrice(getPriceUnit());
    }

    public int getPreferentialStatus() {
        return preferentialStatus;
    }

    public void setPreferentialStatus(int preferentialStatus) {
        this.preferentialStatus = preferentialStatus;
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel, reading a long, four strings,
     * an int, eight strings and an int, in that order. The constructor is protected, so code
     * outside the package creates instances from a Parcel through CREATOR.
     */
    protected PlatformProductBean(Parcel in) {
        batchId = in.readLong();
        code = in.readString();
        commodityName = in.readString();
        commodityCode = in.readString();
        preferentialPrice = in.readString();
        preferentialStatus = in.readInt();
        name = in.readString();
        productArea = in.readString();
        specification = in.readString();
        grade = in.readString();
        colour = in.readString();
        packing = in.readString();
        varieties = in.readString();
        rests = in.readString();
        priceUnit = in.readInt();
    }

    /**
     * Android looks up this public static field by name to unparcel the type. createFromParcel
     * delegates to the Parcel constructor, and newArray allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<PlatformProductBean> CREATOR = new Creator<PlatformProductBean>() {
        @Override
        public PlatformProductBean createFromParcel(Parcel in) {
            return new PlatformProductBean(in);
        }

        @Override
        public PlatformProductBean[] newArray(int size) {
            return new PlatformProductBean[size];
        }
    };

    /**
     * Returns 0 because no file descriptors or other special objects are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them, and flags is not
     * consulted. Strings may be null: Parcel.writeString accepts null, and readString then returns
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(batchId);
        dest.writeString(code);
        dest.writeString(commodityName);
        dest.writeString(commodityCode);
        dest.writeString(preferentialPrice);
        dest.writeInt(preferentialStatus);
        dest.writeString(name);
        dest.writeString(productArea);
        dest.writeString(specification);
        dest.writeString(grade);
        dest.writeString(colour);
        dest.writeString(packing);
        dest.writeString(varieties);
        dest.writeString(rests);
        dest.writeInt(priceUnit);
    }
}
