package com.brisario.app.model;

/**
 * 区域/市场 list item (register/marketList): areas at the first level, their markets at the second.
 */
public class MarketBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
