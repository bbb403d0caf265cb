/*
 * Carries the three profile fields returned for a staff member, each with a plain getter and
 * setter: display name, phone number and avatar reference.
 */
package com.brisario.app.model.ma;

/**
 * 员工资料 (userCeter/qrySysUserInfo).
 */
public class MaUserInfoBean {
    private String userName;
    private String phonenumber;
    private String avatar;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
