/*
 * Describes one market option for the report filters: the server's id and display name, plus a
 * local check flag.
 */
package com.brisario.app.model.ma;

/**
 * 市场 (center/queryAllMarket) for the report filters. select is the picker's check state.
 */
public class MarketBean {
    private String id;
    private String market_name;
    /**
     * UI state only. A primitive boolean, so every new instance starts unchecked until
     * setSelect(true).
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMarket_name() {
        return market_name;
    }

    public void setMarket_name(String market_name) {
        this.market_name = market_name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
