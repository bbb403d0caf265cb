/*
 * Groups one market's name with its quote rows, each row an instance of the nested static class.
 * Both classes have a no-argument constructor and an all-fields constructor. Every quote value,
 * including prices and the change, is stored as text, so each is shown as delivered and must be
 * parsed before any arithmetic.
 */
package com.brisario.app.model;

import java.util.List;

/**
 * 市场行情 (information/qryMarkQuotationInfo): one market and the day's quotes of its goods.
 */
public class MarketInfoBean {
    private String title; // 市场名称
    private List<MarketGoodsInfo> list;

    public MarketInfoBean() {
    }

    /**
     * The given list reference is kept as is, not copied, so later changes to that list show
     * through here.
     */
    public MarketInfoBean(String title, List<MarketGoodsInfo> list) {
        this.title = title;
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MarketGoodsInfo> getList() {
        return list;
    }

    public void setList(List<MarketGoodsInfo> list) {
        this.list = list;
    }

    /**
     * One quote row: yesterday's and today's price and the change.
     */
    public static class MarketGoodsInfo {
        private String num; // 序号
        private String name;
        private String unit;
        private String yesterday;
        private String today;
        private String up; // 涨跌

        public MarketGoodsInfo() {
        }

        /**
         * The argument order is num, name, unit, yesterday, today, up. All of them are strings, so
         * swapping two still compiles; for example, passing today before yesterday silently
         * reverses the prices.
         */
        public MarketGoodsInfo(String num, String name, String unit, String yesterday, String today, String up) {
            this.num = num;
            this.name = name;
            this.unit = unit;
            this.yesterday = yesterday;
            this.today = today;
            this.up = up;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getYesterday() {
            return yesterday;
        }

        public void setYesterday(String yesterday) {
            this.yesterday = yesterday;
        }

        public String getToday() {
            return today;
        }

        public void setToday(String today) {
            this.today = today;
        }

        public String getUp() {
            return up;
        }

        public void setUp(String up) {
            this.up = up;
        }
    }
}
