/*
 * Plain data holder for one department entry: its numeric id, display name and order count, with
 * getters and setters only.
 */
package com.brisario.app.model.ma;

/**
 * 区域 (department) with its order count, for the area spinner.
 */
public class DeptBean {
    private long dept_id;
    private String dept_name;
    /**
     * Number of orders counted for this department, shown beside its name in the spinner.
     */
    private int total;

    public long getDept_id() {
        return dept_id;
    }

    public void setDept_id(long dept_id) {
        this.dept_id = dept_id;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
