package com.brisario.app.model;

/**
 * 省/市/区 (userAddress/districtInfo): one district of the level asked for.
 */
public class RegionsBean {
    private String id;
    private String regionName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
