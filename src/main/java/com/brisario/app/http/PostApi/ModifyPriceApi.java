/*
 * Edits a product price through producBatch/editProdPrice. Either constructor fills a
 * ModifyPriceBean, which is sent as a JSON request body.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;
import com.brisario.app.model.ModifyPriceBean;
import com.google.gson.Gson;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ModifyPriceApi extends MyApi {
    private String id;
    private double price;
    private int type;

    public ModifyPriceApi(String id, double price, int type) {
        this.id = id;
        this.price = price;
        this.type = type;
        // The numbers become strings here, so price 12.5 is sent as "12.5" and type 1 as "1". A
        // whole price such as 12 is sent as "12.0".
        this.bean = new ModifyPriceBean();
        bean.setId(id);
        bean.setPrice(price + "");
        bean.setType(type + "");
    }

    private ModifyPriceBean bean;

    /**
     * This path sets only the bean. The id, price and type fields keep their defaults and are not
     * used for the body.
     */
    public ModifyPriceApi(ModifyPriceBean bean) {
        this.bean = bean;
    }

    @Override
    public Observable getObservable() {
        // A plain Gson leaves out null fields.
        String bodyString = new Gson().toJson(bean);
        // The body is built by hand as UTF-8 JSON, not through getRequestBody.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyString);
        return post().modifyPrice(body);
    }

    @Override
    public String method() {
        return "producBatch/editProdPrice";
    }
}
