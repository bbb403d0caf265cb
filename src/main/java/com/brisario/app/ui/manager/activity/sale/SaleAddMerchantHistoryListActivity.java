/*
 * Shows a sales manager's paged history of merchant audit entries. getNewData sends one list
 * request for each page index it is given. onSafeSuccess turns the reply tagged with the
 * audit-list function name into MaAuditHistroyBean items and passes them to onResponse. Tapping an
 * entry's image opens that image enlarged.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseListActivity;
import com.brisario.app.http.PostApi.sale.SaleAddMerchantHistoryListApi;
import com.brisario.app.model.ma.MaAuditHistroyBean;
import com.brisario.app.ui.manager.adapter.MaAuditHistoryAdapter;
import com.brisario.app.utils.ViewUtils;

/**
 * 销售经理：商户审核历史
 */
public class SaleAddMerchantHistoryListActivity extends BaseListActivity {

    public static Intent newIntent() {
        return new Intent(App.getContext(), SaleAddMerchantHistoryListActivity.class);
    }

    @Override
    protected void initView() {
        super.initView();
        initTitle("商户审核历史");
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new MaAuditHistoryAdapter();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row position indexes straight into the adapter's data, so the bean and the
                // tapped row always match.
                MaAuditHistroyBean bean = (MaAuditHistroyBean) mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.img:
                        // The ImageView is looked up in the RecyclerView by position and view id,
                        // then passed with the bean's image URL to enLargeImage.
                        ImageView img = (ImageView) mAdapter.getViewByPosition(mRecyclerView, position, R.id.img);
                        ViewUtils.enLargeImage(mActivity, img, bean.getImgUrl());
                        break;
                }
            }
        });
    }


    @Override
    protected void getNewData(int pageIndex) {
        doHttpDeal(new SaleAddMerchantHistoryListApi(pageIndex));
    }

    @Override
    public void onSafeSuccess(String function, String json) {
        super.onSafeSuccess(function, json);
        // Only a reply tagged with this function name is parsed into audit history beans; any
        // other reply gets only the base class handling above.
        if ("orderUser/saleSelectAuditList".equals(function)) {
            onResponse(jsonToList(json, MaAuditHistroyBean.class));
        }
    }
}
