/*
 * Holds a region's sales contact as three Strings: region name, contact name and phone number. It
 * has only getters and setters.
 */
package com.brisario.app.model;

/**
 * 客服联系人 (center/queryRegionSale): the region's sales contact.
 */
public class CustomerInfoBean {
    private String regionname;
    private String username;
    /**
     * The phone number is kept as text, so leading zeros and separators survive unchanged.
     */
    private String phonenumber;

    public String getRegionname() {
        return regionname;
    }

    public void setRegionname(String regionname) {
        this.regionname = regionname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }
}
