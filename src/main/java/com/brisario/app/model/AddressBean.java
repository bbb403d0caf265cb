/*
 * Holds one delivery address, with a getter and setter for each field and no logic of its own.
 * Because it is Serializable, every field must stay serializable; the Strings and the int here all
 * are.
 */
package com.brisario.app.model;

import java.io.Serializable;

/**
 * 收货地址. Serializable, since AddressInfoActivity receives it as an Intent extra.
 */
public class AddressBean implements Serializable {
    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding,
     * removing or retyping a field changes it.
     */
    private String id;
    private String people; // 收货人
    private String tel;
    private String province; // 省,市,区 joined by ","
    private String address; // 详细地址
    /**
     * A primitive int, so an address whose flag was never set reads as 0 and does not count as the
     * default address.
     */
    private int defaultAddr; // 1 = 默认地址
    /**
     * trueName, phonenumber and merchantCode sit beside people and tel; nothing here links or
     * syncs the two groups.
     */
    private String trueName;
    private String phonenumber;
    private String merchantCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getDefaultAddr() {
        return defaultAddr;
    }

    public void setDefaultAddr(int defaultAddr) {
        this.defaultAddr = defaultAddr;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }
}
