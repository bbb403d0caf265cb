/*
 * Wraps a single pending or unread count; an unset count reads as 0.
 */
package com.brisario.app.model;

/**
 * 未读/待办数 (e.g. orderUser/salesDirectorNum, orderUser/generalManagerNum).
 */
public class UnreadNum {
    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
