/*
 * Lists total-price change records from the audit history request, using the paging of
 * BaseListFragment. getNewData sends the request for the page it is given, and onSafeSuccess
 * parses each response into TotalPriceModifyBean rows for onResponse.
 */
package com.brisario.app.ui.manager.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.base.BaseListFragment;
import com.brisario.app.http.PostApi.SaleBoss.SaleBossTotalPriceAuditListHistoryApi;
import com.brisario.app.model.TotalPriceModifyBean;
import com.brisario.app.ui.manager.adapter.TotalPriceModifyAdapter;

public class SaleTotalPriceHistoryList extends BaseListFragment {
    public static SaleTotalPriceHistoryList newInstance() {
        return new SaleTotalPriceHistoryList();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // The adapter and the request both take 1 as a fixed second argument.
        return new TotalPriceModifyAdapter(1);
    }

    @Override
    protected void getNewData(int page) {
        doHttpDeal(new SaleBossTotalPriceAuditListHistoryApi(page,1));
    }

    @Override
    public void onSafeSuccess(String type, String response) {
        // Base handling runs first, and then every response type is parsed as the same list.
        super.onSafeSuccess(type, response);
        onResponse(jsonToList(response, TotalPriceModifyBean.class));
    }

}
