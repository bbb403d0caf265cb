package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;
import com.brisario.app.model.price.ModifyRangePriceBean;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 采购确认修改商品价格（一口价），作为 JSON 请求体发送
 */
public class ModifyConfirmPriceApi extends MyApi {
    private ModifyRangePriceBean bean;

    public ModifyConfirmPriceApi(ModifyRangePriceBean bean) {
        this.bean = bean;
    }

    @Override
    public String method() {
        return "producBatch/editProdPrice";
    }

    @Override
    public Observable getObservable() {
        // Only the batch, its price and the checkbox type are sent, not the whole bean, whose
        // display-only fields (such as lowPriceText) are no request data.
        Map<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        map.put("userType", bean.getUserType());
        map.put("price", bean.getPrice());
        map.put("type", bean.getType());
        return post().modifyConfirmPrice(getRequestBody(new Gson().toJson(map)));
    }
}
