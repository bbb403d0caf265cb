/*
 * Read-only view of one article. There are no setters, so code outside the class cannot assign the
 * fields; num1 starts at 0 and the rest at null until they are filled.
 */
package com.brisario.app.model;

/**
 * 资讯详情 (information/qryInformationInfoDeatil).
 */
public class InformationDetailBean {
    private String title;
    private String time;
    private String content; // 正文，可含 html
    private String picUrl;
    private int num1; // 阅读数

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getNum1() {
        return num1;
    }
}
