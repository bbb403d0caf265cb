/*
 * Wraps the single code string from the response. code stays null when the response has no such
 * field.
 */
package com.brisario.app.model.ma;

/**
 * 生成的批次编码 (producBatch/qryProductBatchCode).
 */
public class MaProductCodeBuildBean {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
