package com.brisario.app.http.PostApi.SaleBoss;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 总经理审批修改总价
 * The trailing space in the path is kept: it is how the service annotation and the list screen
 * spell it.
 */
public class GeneralTotalPriceAuditApi extends MyApi {
    private long id;
    private String status; //1:通过  0:不通过
    private String remark;

    public GeneralTotalPriceAuditApi(long id, String status, String remark) {
        this.id = id;
        this.status = status;
        this.remark = remark;
    }

    @Override
    public String method() {
        return "deliver/adminApproval ";
    }

    @Override
    public Observable getObservable() {
        return post().maGeneralAudit(objectToMap());
    }
}
