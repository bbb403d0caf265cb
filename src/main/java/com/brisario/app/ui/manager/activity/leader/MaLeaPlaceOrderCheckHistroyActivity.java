/*
 * Shows a leader's audit history of orders placed on behalf of customers as a paged,
 * pull-to-refresh list. Opening the screen triggers an automatic refresh, whose listener resets
 * the shared page counter to 1 and requests data. Scrolling to the end raises the counter and
 * requests the next page. Each response comes back through onSafeSuccess by its tag, where the
 * page counter decides whether rows replace or extend the list and the server total decides
 * whether paging continues.
 */
package com.brisario.app.ui.manager.activity.leader;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.enums.Empty;
import com.brisario.app.http.PostApi.Ma.MaLePOCheckHistroyListApi;
import com.brisario.app.model.ma.MaPlaceOrderBean;
import com.brisario.app.ui.manager.adapter.MaLeaPlaceOrderAdapter;
import com.brisario.app.view.EmptyLayout;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

/**
 * 代客下单-审核历史（领导）
 */
public class MaLeaPlaceOrderCheckHistroyActivity extends BaseActivity {

    private MaLeaPlaceOrderAdapter mAdapter;

    /**
     * One-based page number sent with every list request; it is reset by pull-to-refresh, raised
     * by load-more, and read again in onSafeSuccess.
     */
    private int page = 1;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty)
    EmptyLayout empty;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;


    public static Intent newIntent() {
        // Built from the application context and carries no extras.
        Intent intent = new Intent(App.getContext(), MaLeaPlaceOrderCheckHistroyActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        initTitle("审核记录");

        // Set up once here, but shown only when the server reports a total of zero.
        empty.setContent(Empty.EMPTY_NO_DATA);
        mAdapter = new MaLeaPlaceOrderAdapter(1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // autoRefresh plays the pull animation and fires the refresh listener registered in
        // initEvent, so the first page loads through the same path as a manual pull.
        smartRefresh.autoRefresh();
    }

    private void getNetData() {
        doHttpDeal(new MaLePOCheckHistroyListApi(page));
    }

    @Override
    protected void initEvent() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before the request so the response for page 1 replaces the list instead of
                // appending to it.
                page = 1;
                getNetData();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getNetData();
            }
        }, mRecyclerView);

    }

    @Override
    public void onSafeSuccess(String tag, String result) {
        super.onSafeSuccess(tag, result);
        // Runs for every successful response, load-more pages included, so any refresh spinner
        // still showing is stopped.
        smartRefresh.finishRefresh();
        KLog.e("result= "+ result);
        switch (tag) {
            // Only this tag is handled; a response with any other tag does nothing here beyond the
            // base handling.
            case "regionOrder/qrySeeGoodsValetOrderInfo2":
                BaseBeans object = jsonToList(result, MaPlaceOrderBean.class);
                // A total of 0 shows the empty view and also ends load-more, so no further page is
                // requested.
                if (object.getTotal() == 0) {
                    empty.show();
                    mAdapter.loadMoreEnd();
                } else {
                    empty.hide();
                    if (page == 1) {
                        mAdapter.setNewData(object.getData());
                    } else {
                        mAdapter.addData(object.getData());
                    }
                    // Paging stops once the rows held reach or pass the server total. For example,
                    // with a total of 25 and 20 rows loaded, another page is requested; at 25 the
                    // load-more footer ends.
                    if (mAdapter.getData().size() >= object.getTotal()) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }
                break;
        }
    }
}
