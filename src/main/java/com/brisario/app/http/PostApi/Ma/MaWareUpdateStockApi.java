/*
 * Posts an id and a stock number, both kept as strings, to center/updateStock, building the
 * parameters with objectNoZeroToMap. Both values are fixed by the constructor.
 */
package com.brisario.app.http.PostApi.Ma;

import com.brisario.app.http.MyApi;

import io.reactivex.Observable;

public class MaWareUpdateStockApi extends MyApi {

    public MaWareUpdateStockApi(String id, String number) {
        this.id = id;
        this.number = number;
    }

    private String id;
    private String number;

    @Override
    public Observable getObservable() {
        return post().maWareUpdateStock(objectNoZeroToMap());
    }

    @Override
    public String method() {
        return "center/updateStock";
    }
}
