/*
 * Holds an audit record's id, need-status code and approval description as a mutable bean with
 * plain accessors.
 */
package com.brisario.app.model.price;

import com.selnero.lib.base.BaseBean;

public class AuditListBean extends BaseBean {

    private Long id;
    private int needStatus;

    public int getNeedStatus() {
        return needStatus;
    }

    public void setNeedStatus(int needStatus) {
        this.needStatus = needStatus;
    }

    private String approvedDesc;

    public String getApprovedDesc() {
        return approvedDesc;
    }

    public void setApprovedDesc(String approvedDesc) {
        this.approvedDesc = approvedDesc;
    }

    /**
     * Returns null when no id has been set, since the field is a boxed Long.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
