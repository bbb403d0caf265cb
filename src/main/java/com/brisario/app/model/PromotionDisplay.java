/*
 * Holds three integer values from a response (xpcx, tj, mrps), each with a plain getter and
 * setter; each reads 0 when it is not set.
 */
package com.brisario.app.model;

import com.selnero.lib.base.BaseBean;

public class PromotionDisplay extends BaseBean {

    /**
     * 新品促销
     */
    private int xpcx;

    /**
     * 套季
     */
    private int tj;

    private int mrps;

    public int getXpcx() {
        return xpcx;
    }

    public void setXpcx(int xpcx) {
        this.xpcx = xpcx;
    }

    public int getTj() {
        return tj;
    }

    public void setTj(int tj) {
        this.tj = tj;
    }

    public int getMrps() {
        return mrps;
    }

    public void setMrps(int mrps) {
        this.mrps = mrps;
    }
}
