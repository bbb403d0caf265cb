/*
 * Shows the history of batch shelf records page by page, with pull-to-refresh and load-more. page
 * is the only shared state: refresh resets it to 1, load-more increments it, and both call
 * initData to request that page. Each reply replaces the list for page 1 or appends to it
 * otherwise. The item count is then compared with the server's total to decide whether more pages
 * remain.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.Ma.MaSalePOShelfHistroyListApi;
import com.brisario.app.model.ma.MaPlaceOrderBean;
import com.brisario.app.ui.manager.adapter.MaSaleShelfListAdapter;
import com.brisario.app.view.EmptyLayout;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

public class MaSaleOnShelfHistroyActivity extends BaseActivity {

    public static Intent newIntent() {
        return new Intent(App.getContext(), MaSaleOnShelfHistroyActivity.class);
    }

    MaSaleShelfListAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty)
    EmptyLayout empty;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * One-based index of the page requested next.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        initTitle("批次商品管理记录");
        // The adapter starts with no data, since null is passed as its list.
        mAdapter = new MaSaleShelfListAdapter(2, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        doHttpDeal(new MaSalePOShelfHistroyListApi(page));
    }

    @Override
    protected void initEvent() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so the reply replaces the list rather than appending
                // to it.
                page = 1;
                initData();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                initData();
            }
        }, recyclerView);
    }

    @Override
    public void onSafeSuccess(String apiTag, String result) {
        // Stops the refresh indicator on every reply, including load-more replies.
        smartRefresh.finishRefresh();
        KLog.e(" result--->" + result);
        switch (apiTag) {
            case "regionOrder/qryProductGoodHistoryInfo":
                BaseBeans<MaPlaceOrderBean> listData = jsonToList(result, MaPlaceOrderBean.class);
                // A total of zero shows the empty view and turns off further loading.
                if (listData.getTotal() == 0) {
                    empty.show();
                    mAdapter.loadMoreEnd();
                } else {
                    empty.hide();
                    if (page == 1) {
                        mAdapter.setNewData(listData.getData());
                    } else {
                        mAdapter.addData(listData.getData());
                    }
                    // Loading stops once the adapter holds as many rows as the total. For example,
                    // with a total of 25, holding 25 rows ends loading, while holding 20 rows
                    // keeps it open for the next page.
                    if (mAdapter.getData().size() == listData.getTotal()) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }
                break;
        }

    }
}
