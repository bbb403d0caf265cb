/*
 * Holds what login returns: the token in tid, the user and department ids as longs, and the status
 * and type codes.
 */
package com.brisario.app.model;

/**
 * 登录结果 (login/userLogin).
 */
public class LoginBean {
    private int status; // 1 = 总经理 (stored as user type 8)
    private int type; // 用户类型
    private String tid; // token
    /**
     * uid and deptId are longs, so store them without narrowing them to int.
     */
    private long uid;
    private long deptId;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }
}
