/*
 * Holds the customer's name, account and avatar address as text for the profile screen, with no
 * checks on any of them.
 */
package com.brisario.app.model;

/**
 * 客户资料 (center/queryUserInfo).
 */
public class UserInfoBean {
    private String name;
    private String account;
    private String pictureurl; // 头像

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Returns whatever address was set, possibly null.
     */
    public String getPictureurl() {
        return pictureurl;
    }

    public void setPictureurl(String pictureurl) {
        this.pictureurl = pictureurl;
    }
}
