/*
 * Lists the history of submitted shipping records through the BaseListActivity paging flow.
 * getNewData requests a page with the type from the intent. onSafeSuccess parses the
 * "orderWarehouseRecord/getNewWareSubRecords" response into a list and passes it to onResponse.
 * Each row shows a sorting status, a batch code and a nested list of goods.
 */
package com.brisario.app.ui.manager.activity;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseListActivity;
import com.brisario.app.http.PostApi.ImWarehouseNewHistoryListApi;
import com.brisario.app.model.ApplyGoodHistoryBean;
import com.brisario.app.ui.manager.adapter.CommonGoodsAdapter;
import com.selnero.rxretrofit.entity.BaseBeans;

import java.util.List;

public class ApplyGoodHistoryActivity extends BaseListActivity {

    /**
     * Puts imType under "data"; initView reads it back with a default of 0.
     */
    public static Intent newIntent(int imType) {
        return new Intent(App.getContext(), ApplyGoodHistoryActivity.class).putExtra("data",imType);
    }

    private int type;
    @Override
    protected BaseQuickAdapter getAdapter() {
        return new MyAdapter(type);
    }

    @Override
    protected void initView() {
        // type is set before the base initView runs, so any getAdapter call made from it builds
        // MyAdapter with the intent value rather than 0.
        type=getIntent().getIntExtra("data",0);
        super.initView();
        initTitle("提交发货信息记录");
    }

    @Override
    protected void getNewData(int page) {
        doHttpDeal(new ImWarehouseNewHistoryListApi(page,type));
    }

    @Override
    public void onSafeSuccess(String url, String result) {
        super.onSafeSuccess(url, result);
        switch (url) {
            case "orderWarehouseRecord/getNewWareSubRecords":
                BaseBeans<ApplyGoodHistoryBean> list1 = jsonToList(result, ApplyGoodHistoryBean.class);
                onResponse(list1);
                break;
        }
    }

    /**
     * Row adapter: the status text depends on ifSorting, where only "0" selects the first label
     * and any other value, null included, selects the second. The literal-first equals avoids a
     * null dereference.
     */
    private static class MyAdapter extends BaseQuickAdapter<ApplyGoodHistoryBean, BaseViewHolder> {

        private int type;
        public MyAdapter(int type) {
            super(R.layout.item_submit_goods_history_list);
            this.type=type;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ApplyGoodHistoryBean bean) {
            holder.setText(R.id.tv_status, "0".equals(bean.getIfSorting())?"不分拣入库":"分拣入库")
                    .setText(R.id.tv_code, "批次号："+bean.getCode());

            RecyclerView view = holder.getView(R.id.mRecyclerView);
            // A fresh CommonGoodsAdapter is created on every bind, using the same type, and filled
            // with that record's result list.
            CommonGoodsAdapter adapter = new CommonGoodsAdapter(type);
            view.setAdapter(adapter);
            adapter.setNewData(bean.getResult());
        }
    }
}
