package com.brisario.app.model;

/**
 * 每日派送 trigger time (saleApplyRecord/getTiggerTime, getDailyTiggerTime), e.g. "10:00-11:00".
 */
public class TriggerTimeBean {
    private String time;
    private int sort; // order of the slots
    private int status; // 1 = open for rush-buying
    private int timeStatus; // set on the client: -1 over, 0 in progress, 1 not started

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTimeStatus() {
        return timeStatus;
    }

    public void setTimeStatus(int timeStatus) {
        this.timeStatus = timeStatus;
    }
}
