/*
 * Holds the newest version's name and numeric code, read and written through plain getters and
 * setters.
 */
package com.selnero.lib.bean;

/**
 * 版本更新信息（orderAppVersion/list 返回的一项）
 */
public class UpdateBean {
    private String newversion;// 最新版本名
    private int versionCode;// 最新版本号

    public String getNewversion() {
        return newversion;
    }

    public void setNewversion(String newversion) {
        this.newversion = newversion;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
