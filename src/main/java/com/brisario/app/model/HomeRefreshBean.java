package com.brisario.app.model;

/**
 * 首页商品状态计数 (userHome/qryProductBatchStatus): how many batches are in one status.
 */
public class HomeRefreshBean {
    private int type; // 状态
    private int total; // 数量

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
