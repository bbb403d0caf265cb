/*
 * Holds one picture entry, with code, picture name, URL, type, icon text and extra fields, filled
 * by Gson. It is Parcelable, so it can travel between Android components in a Bundle or Intent.
 * writeToParcel and the Parcel constructor form one format: both walk the same sixteen fields in
 * the same order, and CREATOR is how the platform rebuilds instances from that stream. Most
 * getters return fields, but getPicUrl adds a fixed prefix and getExt2 turns missing text into an
 * empty string.
 */
package com.brisario.app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.selnero.lib.base.BaseBean;

public class MainDirListBean extends BaseBean implements Parcelable {

    @SerializedName("commodity_code")
    private String commodityCode;
    /**
     * The field name is capitalized, so Gson reads it from the key Discount with a capital D.
     */
    private String Discount;
    private String activity;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("pic_name")
    private String picName;
    @SerializedName("create_by")
    private String createBy;
    private int id;
    @SerializedName("order_num")
    private int orderBum;
    @SerializedName("pic_url")
    private String picUrl;
    @SerializedName("update_by")
    private String updateBy;
    @SerializedName("pic_type")
    private String picType;
    private String ext3;
    private String ext2;
    private String ext1;
    private boolean isSelect;
    @SerializedName("icon_text")
    private String iconText;

    /**
     * getStr and setStr are the only accessors of iconText, which Gson fills from icon_text.
     */
    public String getStr() {
        return iconText;
    }

    public void setStr(String str) {
        this.iconText = str;
    }

    /**
     * Reads in exactly the order writeToParcel writes: 6 strings, 2 ints, 6 strings, 1 byte, then 1 string.
     */
    protected MainDirListBean(Parcel in) {
        commodityCode = in.readString();
        Discount = in.readString();
        activity = in.readString();
        createTime = in.readString();
        picName = in.readString();
        createBy = in.readString();
        id = in.readInt();
        orderBum = in.readInt();
        picUrl = in.readString();
        updateBy = in.readString();
        picType = in.readString();
        ext3 = in.readString();
        ext2 = in.readString();
        ext1 = in.readString();
        isSelect = in.readByte() != 0;
        iconText = in.readString();
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrderBum() {
        return orderBum;
    }

    public void setOrderBum(int orderBum) {
        this.orderBum = orderBum;
    }

    public String getPicUrl() {
        // Prepends a fixed leading path to the stored relative name, so "a.jpg" comes back with
        // that path in front. A null picUrl comes back as the path followed by the text null.
        // writeToParcel and toString use the raw stored value, not this one.
        return "/2019/" + picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getPicType() {
        return picType;
    }

    public void setPicType(String picType) {
        this.picType = picType;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getExt2() {
        // Null or empty ext2 comes back as an empty string; ext1 and ext3 are returned unchanged.
        return TextUtils.isEmpty(ext2) ? "" : ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }


    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor exactly. A Parcel carries no
        // field names, so adding, removing or reordering a write without the matching read shifts
        // every later value into the wrong field.
        dest.writeString(commodityCode);
        dest.writeString(Discount);
        dest.writeString(activity);
        dest.writeString(createTime);
        dest.writeString(picName);
        dest.writeString(createBy);
        dest.writeInt(id);
        dest.writeInt(orderBum);
        dest.writeString(picUrl);
        dest.writeString(updateBy);
        dest.writeString(picType);
        dest.writeString(ext3);
        dest.writeString(ext2);
        dest.writeString(ext1);
        // The boolean goes out as one byte, 1 or 0, and the constructor reads it back by testing
        // for nonzero.
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeString(iconText);
    }

    /**
     * The platform finds this field by the name CREATOR when unparceling; newArray supplies typed
     * arrays for parcelled arrays.
     */
    public static final Creator<MainDirListBean> CREATOR = new Creator<MainDirListBean>() {
        @Override
        public MainDirListBean createFromParcel(Parcel in) {
            return new MainDirListBean(in);
        }

        @Override
        public MainDirListBean[] newArray(int size) {
            return new MainDirListBean[size];
        }
    };

    @Override
    public String toString() {
        // Prints the raw picUrl without the prefix that getPicUrl adds.
        return "MainDirListBean{" +
                "commodityCode='" + commodityCode + '\'' +
                ", Discount='" + Discount + '\'' +
                ", activity='" + activity + '\'' +
                ", createTime='" + createTime + '\'' +
                ", picName='" + picName + '\'' +
                ", createBy='" + createBy + '\'' +
                ", id=" + id +
                ", orderBum=" + orderBum +
                ", picUrl='" + picUrl + '\'' +
                ", updateBy='" + updateBy + '\'' +
                ", picType='" + picType + '\'' +
                ", ext3='" + ext3 + '\'' +
                ", ext2='" + ext2 + '\'' +
                ", ext1='" + ext1 + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
