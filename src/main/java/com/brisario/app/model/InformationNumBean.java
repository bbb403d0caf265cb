/*
 * Read-only counts for one information item. With no setters, both counts start at 0 and status at
 * null until they are filled from the response.
 */
package com.brisario.app.model;

/**
 * 资讯的评论数与点赞数 (information/qryExpressInfoNumber); status "1" = 我已点赞.
 */
public class InformationNumBean {
    private int commentNum;
    private int fabulousNum;
    private String status;

    public int getCommentNum() {
        return commentNum;
    }

    public int getFabulousNum() {
        return fabulousNum;
    }

    public String getStatus() {
        return status;
    }
}
