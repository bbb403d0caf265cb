/*
 * Holds one allocation order from the regionOrder lists with its nested goods lines. The JSON
 * array of lines maps onto orderGoodsList element by element. Dates stay as server text, and the
 * order-level status is a raw int code.
 */
package com.brisario.app.model.ma;

import com.brisario.app.model.OrderGoodsListBean;

import java.util.List;

/**
 * 区域/调拨订单 (regionOrder/*): an allocation order and its goods lines.
 */
public class MaPlaceOrderBean {
    /**
     * id and orderId are separate longs and are not merged here.
     */
    private long id;
    private long orderId;
    private String orderCode;
    private String userName;
    private String tel;
    private String deptName; // 区域
    private String address;
    /**
     * info is free text for an address or a remark, kept apart from address.
     */
    private String info; // 地址或备注
    /**
     * addTime, time, sendTime and receivTime are distinct timestamps kept as text. One that is
     * absent stays null.
     */
    private String addTime; // 下单时间
    private String time;
    private String sendTime;
    private String receivTime;
    private int status;
    /**
     * Goods lines of the order. This is null if the response omitted them, so iterate only after a
     * null check.
     */
    private List<OrderGoodsListBean> orderGoodsList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getReceivTime() {
        return receivTime;
    }

    public void setReceivTime(String receivTime) {
        this.receivTime = receivTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this order.
     */
    public List<OrderGoodsListBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(List<OrderGoodsListBean> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }
}
