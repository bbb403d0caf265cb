/*
 * Wraps a response made of a code, an ifSorting flag kept as a string, and a list of
 * ImWarehouseHistoryBean rows in result. It has only plain accessors and no logic.
 */
package com.brisario.app.model;

import com.selnero.lib.base.BaseBean;

import java.util.List;

public class ApplyGoodHistoryBean extends BaseBean {

    private String code;
    private String ifSorting;
    private List<ImWarehouseHistoryBean> result;


    public List<ImWarehouseHistoryBean> getResult() {
        return result;
    }

    public void setResult(List<ImWarehouseHistoryBean> result) {
        this.result = result;
    }

    public String getIfSorting() {
        return ifSorting;
    }

    public void setIfSorting(String ifSorting) {
        this.ifSorting = ifSorting;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
