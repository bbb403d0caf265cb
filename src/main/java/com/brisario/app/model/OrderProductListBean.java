/*
 * Describes one product line of an order: features, batch code, quantity, supplier, score and
 * schedule, all as text. It gives the supplier name for the bottom tip and builds a display title
 * from features and code. Price mode and displayed price are left to the inherited PriceImp
 * values.
 */
package com.brisario.app.model;

import com.brisario.app.model.price.PriceImp;
import com.brisario.app.utils.HasBottomTips;

/**
 * 订单商品 (reserve/orderGoodsDetailsInfo) on the order detail screen.
 */
public class OrderProductListBean extends PriceImp implements HasBottomTips {
    private String features;
    private String code; // 批次编码
    /**
     * The quantity is text, so parse it before adding.
     */
    private String goods_number; // 数量
    private String userName; // 供货商
    private String grades; // 评分
    private String scheduleId; // 档期

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGrades() {
        return grades;
    }

    public void setGrades(String grades) {
        this.grades = grades;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    @Override
    public String getTipName() {
        return userName;
    }

    /**
     * 标题: features and batch code, e.g. "云南 A 级土豆 TD0001".
     */
    public String getTitle() {
        // This is plain concatenation, so a null part prints as "null"; for example, a null
        // features with code "TD0001" gives "null TD0001".
        return features + " " + code;
    }

    @Override
    public String getPriceModeOrType() {
        return getPriceMode();
    }

    @Override
    public double getDisPlayPrice() {
        return getPriceOne();
    }
}
