package com.brisario.app.http.GetApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 入库登记初审：status 10 通过，8 驳回（带驳回原因 description）
 */
public class AuditImWarehouseApi extends MyApi {
    private int id;
    private int status;
    private String description;

    public AuditImWarehouseApi(int id, int status) {
        this.id = id;
        this.status = status;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String method() {
        return "orderWarehouseRecord/firstTrial";
    }

    @Override
    public Observable getObservable() {
        // Sent as query parameters on a GET; a null description leaves the parameter out.
        return get().auditImWarehouse(id, status, description);
    }
}
