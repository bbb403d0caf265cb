/*
 * Requests the list of warehouses (departments). The class declares no fields of its own and only
 * passes objectToMap() to post().postWarehouseList.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

/**
 * 仓库（部门）列表
 */
public class WarehouseListApi extends MyApi {

    public WarehouseListApi() {
    }

    @Override
    public String method() {
        return "orderWarehouseRecord/getDeptInfo";
    }

    @Override
    public Observable getObservable() {
        return post().postWarehouseList(objectToMap());
    }
}
