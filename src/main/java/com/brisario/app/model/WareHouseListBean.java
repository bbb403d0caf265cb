package com.brisario.app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 入库仓库 row of a shipment: which warehouse and how many pieces and how much weight go there.
 * Values are kept as typed. Parcelable, as SubmitGoodsBean carries a list of them.
 */
public class WareHouseListBean implements Parcelable {
    private String houseId; // 仓库 (dept) id
    private String name; // 仓库名称
    private String number; // 件数
    private String weight; // 重量

    public WareHouseListBean() {
    }

    protected WareHouseListBean(Parcel in) {
        houseId = in.readString();
        name = in.readString();
        number = in.readString();
        weight = in.readString();
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(houseId);
        dest.writeString(name);
        dest.writeString(number);
        dest.writeString(weight);
    }

    public static final Creator<WareHouseListBean> CREATOR = new Creator<WareHouseListBean>() {
        @Override
        public WareHouseListBean createFromParcel(Parcel in) {
            return new WareHouseListBean(in);
        }

        @Override
        public WareHouseListBean[] newArray(int size) {
            return new WareHouseListBean[size];
        }
    };
}
