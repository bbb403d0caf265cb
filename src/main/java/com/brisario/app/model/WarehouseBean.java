/*
 * Pairs a department id with its name, so a picker can show the name and send the id.
 */
package com.brisario.app.model;

/**
 * 仓库/区域 (department) the user may pick (orderWarehouseRecord/getDeptInfo, getLoginDeptInfo).
 */
public class WarehouseBean {
    /**
     * An int, so an unset id reads as 0.
     */
    private int deptId;
    private String deptName;

    public int getDeptId() {
        return deptId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
