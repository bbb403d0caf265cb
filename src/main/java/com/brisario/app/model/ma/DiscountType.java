package com.brisario.app.model.ma;

/**
 * 出库类型: one entry of the type list in the ex-warehouse apply dialog
 * ({"name":"损耗出库","id":"1"}, 3 补货出库, 5 其他出库).
 */
public class DiscountType {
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

    /**
     * Name of an ex-warehouse type code, by the same codes the apply dialog offers.
     * Unknown or empty codes give "".
     */
    private static String nameOf(String code) {
        if (code == null) {
            return "";
        }
        switch (code) {
            case "1":
                return "损耗出库";
            case "3":
                return "补货出库";
            case "5":
                return "其他出库";
            default:
                return "";
        }
    }

    /**
     * 出库类型 of an audited record
     */
    public static String getDiscountType(String stockType) {
        return nameOf(stockType);
    }

    /**
     * 出库明细 of an audited record: the breakage type chosen when applying
     */
    public static String getDisCountDetail(String breakageType) {
        return nameOf(breakageType);
    }
}
