/*
 * Shows a paged list of history records fetched from the server. Pull-to-refresh goes back to the
 * first page, and scrolling to the end loads the next one. initView connects the adapter to the
 * RecyclerView. initData and getNetData send the same request built from the current page field.
 * onSafeSuccess then replaces the rows when page is 1 and appends them otherwise. The page counter
 * is the state shared by the refresh listener, the load-more listener and the response handler, so
 * page must be set before each request is sent.
 */
package com.brisario.app.ui.manager.activity;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.enums.Empty;
import com.brisario.app.http.PostApi.Ma.MaExamineHistroyApi;
import com.brisario.app.model.ma.MaProductsNewBean;
import com.brisario.app.ui.manager.adapter.MaProductsManagerHistroyAdapter;
import com.brisario.app.view.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

/**
 * 历史数据
 */
public class MaProductManagerHistroyiActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.empty)
    EmptyLayout empty;

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Page number sent with each request. It starts at 1, is reset to 1 on refresh and is
     * incremented before each load-more request.
     */
    private int page = 1;
    private MaProductsManagerHistroyAdapter mAdapter;

    public static Intent newIntent() {
        return new Intent(App.getContext(), MaProductManagerHistroyiActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        initTitle("历史记录");
        empty.setContent(Empty.EMPTY_NO_DATA);
        mAdapter = new MaProductsManagerHistroyAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Every request argument except page is fixed, so refresh and load-more differ only in the
        // page value they send.
        doHttpDeal(new MaExamineHistroyApi(page, "", 3, 31));
    }

    private void getNetData() {
        doHttpDeal(new MaExamineHistroyApi(page, "", 3, 31));
    }

    @Override
    protected void initEvent() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page before the request makes onSafeSuccess replace the list rather
                // than append to it.
                page = 1;
                initData();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request. After page 1 has loaded, the next load-more asks
                // for page 2 and its rows are appended.
                page++;
                getNetData();
            }
        }, mRecyclerView);
    }

    @Override
    public void onSafeSuccess(String tag, String data) {
        super.onSafeSuccess(tag, data);
        // Stops the refresh animation for every response, before the tag is checked.
        smartRefresh.finishRefresh();
        if (tag == "center/queryManaHisRec") {
            KLog.e("result= " + data);
            BaseBeans<MaProductsNewBean> baseBeans = jsonToList(data, MaProductsNewBean.class);
            // A zero total shows the empty view and turns off further load-more.
            if (baseBeans.getTotal() == 0) {
                empty.show();
                mAdapter.loadMoreEnd();
            } else {
                empty.hide();
                if (page == 1) mAdapter.setNewData(baseBeans.getData());
                else mAdapter.addData(baseBeans.getData());
                // Loading ends when the adapter's row count equals the server's total. For
                // example, with a total of 25 and 20 rows shown, load-more stays on; when the next
                // page adds 5 rows, the counts match at 25 and load-more ends.
                if (mAdapter.getData().size() == baseBeans.getTotal()) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        }
    }
}
