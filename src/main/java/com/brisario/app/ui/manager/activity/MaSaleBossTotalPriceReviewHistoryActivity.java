/*
 * Shows a paged, pull-to-refresh history list of manager order records. initData starts a refresh,
 * whose listener resets page to 1 and requests data; scrolling to the end raises page and requests
 * the next page with the same API. onSafeSuccess parses the result under one response key and
 * either replaces the list (page 1) or appends to it. It then tells the adapter whether more pages
 * remain by comparing its row count with the server total.
 */
package com.brisario.app.ui.manager.activity;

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
import com.brisario.app.http.PostApi.Ma.MaExamineHistroyApi;
import com.brisario.app.model.ma.MaOrdersManagerBean;
import com.brisario.app.ui.manager.adapter.MaSaleBossTotalPriceListAdapter;
import com.brisario.app.view.EmptyLayout;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

public class MaSaleBossTotalPriceReviewHistoryActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty)
    EmptyLayout empty;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private MaSaleBossTotalPriceListAdapter mAdapter;
    /**
     * Page number sent with each request; 1 means a fresh load whose result replaces the list
     * rather than appending to it.
     */
    private int page = 1;

    public static Intent newIntent() {
        return new Intent(App.getContext(), MaSaleBossTotalPriceReviewHistoryActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        initTitle("历史记录");
        empty.setContent(Empty.EMPTY_NO_DATA);
        mAdapter = new MaSaleBossTotalPriceListAdapter();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        smartRefresh.autoRefresh();
    }

    private void getNetData() {
        // The page field is read here, so callers must update it before calling.
        doHttpDeal(new MaExamineHistroyApi(page, "", 2,2));
    }

    @Override
    protected void initEvent() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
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
    public void onSafeSuccess(String key, String result) {
        super.onSafeSuccess(key, result);
        // Stops the refresh spinner on every successful response, whatever its key.
        smartRefresh.finishRefresh();

        switch (key) {
            case "center/queryManaHisRec":
                KLog.e("result= " + result);
                BaseBeans<MaOrdersManagerBean> beans = jsonToList(result, MaOrdersManagerBean.class);

                if (beans.getTotal() == 0) {
                    empty.show();
                    mAdapter.loadMoreEnd();
                } else {
                    empty.hide();
                    if (page == 1) {
                        mAdapter.setNewData(beans.getData());
                    } else {
                        mAdapter.addData(beans.getData());
                    }

                    // Loading ends once every row the server counts is in the adapter. With a
                    // total of 25 and pages of 10, pages 1 and 2 give 10 and 20 rows and keep
                    // load-more on, and page 3 brings it to 25 and ends it.
                    if (mAdapter.getData().size() == beans.getTotal()) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }

                }


                break;

        }
    }
}
