/*
 * Lists sold-out products in pages, with pull-to-refresh, load-more and an empty view. The empty
 * view is set up and the adapter created in initView. initData requests the current page, and
 * initEvent sets the page to 1 on refresh or increments it on load-more before calling initData.
 * onSafeSuccess handles the sold-out list response: a zero total clears everything, while other
 * responses replace rows on page 1 or append them on later pages. Load-more ends once the row
 * count reaches the server total.
 */
package com.brisario.app.ui.manager.fragment;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.enums.Empty;
import com.brisario.app.http.PostApi.Ma.MaProductsDownAwayApi;
import com.brisario.app.model.ma.MaProductsNewBean;
import com.brisario.app.ui.manager.adapter.MaProductsWaitCheckPutAwayAdapter;
import com.brisario.app.view.EmptyLayout;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 已售完商品
 */

public class MaProductsDownAwayFragment extends BaseFragment {
    @BindView(R.id.rv_fragment_ma_products_wait_put_away)
    RecyclerView rvFragmentMaProductsDownAway;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.empty)
    EmptyLayout empty;

    private MaProductsWaitCheckPutAwayAdapter productsAdapter;

    /**
     * 1-based page number, read by onSafeSuccess to decide between replacing and appending rows.
     */
    private int page = 1;

    public static BaseFragment newFragment() {
        return new MaProductsDownAwayFragment();
    }

    @Override
    protected void initView() {
        // The empty view is configured once here but stays hidden until a response reports a zero
        // total.
        empty.setContent(Empty.EMPTY_ORDERS);
        empty.setTheBackgroundColor(Color.TRANSPARENT);
        productsAdapter = new MaProductsWaitCheckPutAwayAdapter(3);
        rvFragmentMaProductsDownAway.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragmentMaProductsDownAway.setAdapter(productsAdapter);
    }

    @Override
    protected void initData() {
        doHttpDeal(new MaProductsDownAwayApi(page));
    }

    @Override
    protected void initEvent() {
        // Relies on productsAdapter from initView, so initView must run before this method.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });
        productsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                initData();
            }
        }, rvFragmentMaProductsDownAway);
    }


    @Override
    public void onSafeSuccess(String url, String result) {
        switch (url) {
            case "producBatch/qrySoldOutPrudctBatchList":
                // The refresh indicator is stopped before any branch, so it also stops on the
                // zero-total path.
                smartRefresh.finishRefresh();
                BaseBeans bean = jsonToList(result, MaProductsNewBean.class);
                // A zero total clears the rows, shows the empty view, stops load-more and leaves
                // the switch.
                if (bean.getTotal() == 0) {
                    productsAdapter.setNewData(null);
                    empty.show();
                    productsAdapter.loadMoreEnd();
                    break;
                } else {
                    // The empty view is hidden on every response with a non-zero total, including
                    // later pages.
                    empty.hide();
                }
                if (page == 1) {
                    productsAdapter.setNewData(bean.getData());
                } else {
                    productsAdapter.addData(bean.getData());
                }
                // Example: with total 12, a first page of 10 rows leaves load-more open, and a
                // second page of 2 rows brings the size to 12, so load-more ends.
                if (productsAdapter.getData().size() == (bean.getTotal())) {
                    productsAdapter.loadMoreEnd();
                } else {
                    productsAdapter.loadMoreComplete();
                }
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ma_products_wait_put_away;
    }
}
