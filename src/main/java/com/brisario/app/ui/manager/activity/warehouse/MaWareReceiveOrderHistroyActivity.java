/*
 * Shows a paged history of accepted orders, reusing the pending-order layout with a different
 * adapter and empty message. initData requests a page through MaExamineHistroyApi, and refresh or
 * load-more reset or increase page before calling it. onSafeSuccess handles only the
 * "center/queryManaHisRec" reply: it replaces rows on page 1, appends on later pages, and ends
 * paging once the server total is reached. Tapping a row's phone view offers to call the number
 * shown in that view.
 */
package com.brisario.app.ui.manager.activity.warehouse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import com.brisario.app.model.ma.MaOrderRefundHistroyBean;
import com.brisario.app.ui.DialogUtils;
import com.brisario.app.ui.manager.adapter.MaWareReceiptOrderHistroyAdapter;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

/**
 * 待接单页面记录页面
 */
public class MaWareReceiveOrderHistroyActivity extends BaseActivity {


    @BindView(R.id.rv_activity_ma_orders_wait_send)
    RecyclerView         mRecyclerView;
    @BindView(R.id.empty)
    EmptyLayout          empty;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout   smartRefresh;
    private MaWareReceiptOrderHistroyAdapter mAdapter;
    /**
     * Page number for the history request, starting at 1; refresh resets it and load-more
     * increases it.
     */
    private int page         = 1;
    private int sendPosition = 0;

    public static Intent newIntent() {
        return new Intent(App.getContext(), MaWareReceiveOrderHistroyActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_orders_wait_send;
    }

    @Override
    protected void initView() {
        initTitle("接单记录");

        empty.setContent(Empty.EMPTY_NO_DATA);
        mAdapter = new MaWareReceiptOrderHistroyAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);


    }

    @Override
    protected void initData() {
        // Sends the current page together with three fixed arguments.
        doHttpDeal(new MaExamineHistroyApi(page, "", 1, 7));
    }

    @Override
    protected void initEvent() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Going back to page 1 makes the reply replace the list.
                page = 1;
                initData();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A page above 1 makes the reply append rows.
                page++;
                initData();
            }
        }, mRecyclerView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Ignores a rapid second tap so one tap opens at most one dialog.
                if (CommonUtils.isFastDoubleClick(view)) {
                    return;
                }
                if (view.getId() == R.id.tv_item_ma_orders_phone) {
                    // The number comes from the tapped view's text, so this view must be a
                    // TextView or the cast fails.
                    DialogUtils.showCallDialog(mContext, ((TextView) view).getText().toString());
                }
            }
        });
    }

    @Override
    public void onSafeSuccess(String path, String bean) {
        super.onSafeSuccess(path, bean);
        switch (path) {
            case "center/queryManaHisRec":
                smartRefresh.finishRefresh();
                KLog.e(bean);
                BaseBeans<MaOrderRefundHistroyBean> vaidadeBean = jsonToList(bean, MaOrderRefundHistroyBean.class);
                // A zero total shows the empty layout and ends load-more.
                if (vaidadeBean.getTotal() == 0) {
                    empty.show();
                    mAdapter.loadMoreEnd();
                } else {
                    empty.hide();
                    if (page == 1) {
                        mAdapter.setNewData(vaidadeBean.getData());
                    } else {
                        mAdapter.addData(vaidadeBean.getData());
                    }
                    // With a total of 12, showing 12 rows ends paging; fewer rows leave load-more
                    // active.
                    if (mAdapter.getData().size() == vaidadeBean.getTotal()) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }

                break;

        }
    }


}
