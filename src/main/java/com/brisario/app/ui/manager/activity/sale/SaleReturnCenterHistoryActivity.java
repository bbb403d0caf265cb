/*
 * Paged list of goods-return request history. The base list activity drives paging by calling
 * getNewData with a page number, and this class posts SaleReturnHistoryListApi for that page. The
 * matching response is parsed into SaleReturnHistoryBean items and handed back through onResponse.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseListActivity;
import com.brisario.app.http.PostApi.sale.SaleReturnHistoryListApi;
import com.brisario.app.model.ma.SaleReturnHistoryBean;
import com.brisario.app.ui.manager.adapter.SaleReturnCenterHistoryAdapter;
import com.selnero.rxretrofit.entity.BaseBeans;

public class SaleReturnCenterHistoryActivity extends BaseListActivity {

    public static Intent newIntent() {
        return new Intent(App.getContext(), SaleReturnCenterHistoryActivity.class);
    }

    @Override
    protected void initView() {
        super.initView();
        initTitle("商品退回中心仓历史");
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new SaleReturnCenterHistoryAdapter();
    }


    @Override
    protected void getNewData(int page) {
        doHttpDeal(new SaleReturnHistoryListApi(page));
    }


    @Override
    public void onSafeSuccess(String url, String response) {
        super.onSafeSuccess(url, response);
        // Only the history-list URL is handled here; other responses have already passed through
        // the base class's onSafeSuccess.
        switch (url) {
            case "orderSalesAudit/salesAllList":
                BaseBeans<SaleReturnHistoryBean> baseBeans = jsonToList(response, SaleReturnHistoryBean.class);
                onResponse(baseBeans);
                break;
        }
    }
}
