/*
 * Wraps a single unread count, which is 0 until it is set.
 */
package com.brisario.app.model;

/**
 * 资讯未读数 (information/qryInformationNum).
 */
public class InfoUnread {
    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
