/*
 * Holds one information list row: an id, a title, a time, a cover picture and two counters, which
 * the field notes mark as read and comment counts.
 */
package com.brisario.app.model;

/**
 * 资讯 list item (information/qryInformationInfo).
 */
public class InformationBean {
    /**
     * This id is text, unlike the int id in InformationComment, so don't convert between them
     * blindly.
     */
    private String id;
    private String title;
    private String time;
    private int num1; // 阅读数
    private int num2; // 评论数
    private String picUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getNum1() {
        return num1;
    }

    public void setNum1(int num1) {
        this.num1 = num1;
    }

    public int getNum2() {
        return num2;
    }

    public void setNum2(int num2) {
        this.num2 = num2;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
