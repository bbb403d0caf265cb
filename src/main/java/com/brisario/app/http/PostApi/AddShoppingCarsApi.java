/*
 * Adds several batches to the cart in one POST. Each MaPlaceGoodsBean is turned into a Good
 * holding its id and its parsed current number. The Gson-serialized list is then sent as a JSON
 * array body.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;
import com.brisario.app.model.ma.MaPlaceGoodsBean;
import com.brisario.app.utils.XUtils;
import com.selnero.rxretrofit.utils.sign.StringUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddShoppingCarsApi extends MyApi {
    private List<MaPlaceGoodsBean> mList;

    public AddShoppingCarsApi(List<MaPlaceGoodsBean> mList) {
        this.mList = mList;
    }

    @Override
    public String method() {
        return "goodsDetails/addShoppingCars";
    }

    @Override
    public Observable getObservable() {
        // Rebuilds the list on every call, so changes to the beans in mList made before this runs
        // are included; a null mList fails in this loop.
        List<Good> list = new ArrayList<>();
        for (MaPlaceGoodsBean bean : mList) {
            Good good = new Good();
            good.setBatchId(bean.getId());
            // The text from getCurNumber goes through StringUtil.toInteger, so that helper decides
            // num for blank or non-numeric input.
            good.setNum(StringUtil.toInteger(bean.getCurNumber()));
            list.add(good);
        }
        String s = XUtils.getGson().toJson(list);
        // Same media type that MyApi.getRequestBody uses, built inline here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        return post().addBuyCarts(body);
    }

    /**
     * Holds just the two fields Gson writes for each array element. For example, a bean with id 5
     * and current number "3" becomes {"batchId":5,"num":3}.
     */
    private class Good{
        private long batchId;
        private int num;

        public long getBatchId() {
            return batchId;
        }

        public void setBatchId(long batchId) {
            this.batchId = batchId;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
