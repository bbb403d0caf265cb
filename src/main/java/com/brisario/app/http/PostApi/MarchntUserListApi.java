/*
 * Asks orderWarehouseRecord/getUserInfo for the user list of one site, optionally filtered by a
 * search key. The constructor takes the warehouse, and setKey may be called before getObservable.
 * getObservable copies the deptId and key into a private MarketBean and posts its JSON through
 * postMarketUserList.
 */
package com.brisario.app.http.PostApi;

import com.brisario.app.http.MyApi;
import com.brisario.app.model.WarehouseBean;
import com.brisario.app.utils.XUtils;

import io.reactivex.Observable;

public class MarchntUserListApi extends MyApi {
    String key;
    public String getKey() {
        return key;
    }

    WarehouseBean warehouseBean;
    /**
     * warehouseBean is not read until getObservable, so a null passed here fails there, not here.
     */
    public MarchntUserListApi(WarehouseBean warehouseBean) {
        this.warehouseBean=warehouseBean;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public Observable getObservable() {
        // The body is built fresh on each call, so a key set after one call is used by the next
        // call.
        MarketBean marketBean = new MarketBean();
        marketBean.setDeptId(warehouseBean.getDeptId());
        marketBean.setKey(key);
        String json = XUtils.getGson().toJson(marketBean);
        return post().postMarketUserList(getRequestBody(json));
    }

    @Override
    public String method() {
        return "orderWarehouseRecord/getUserInfo";
    }
    private static class MarketBean {
        /**
         * deptId : 场地ID
         * key : 模糊搜索字段
         */

        private int deptId;
        private String key;
        public String getKey() {
            return key;
        }
        public void setKey(String key) {
            this.key = key;
        }
        public int getDeptId() {
            return deptId;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
        }
    }
}
