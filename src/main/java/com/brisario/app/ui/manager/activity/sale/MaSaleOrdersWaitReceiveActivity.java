/*
 * Lists orders awaiting receipt confirmation in pages and lets the user confirm one with a tap.
 * The page field drives the list request: pull-to-refresh resets it to 1, load-more increments it,
 * and each reply either replaces or extends the adapter's rows. A confirm tap stores the row
 * position and sends the order id. onSafeSuccess, keyed by API path, then removes that row and
 * reloads from page 1.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.enums.Empty;
import com.brisario.app.http.PostApi.Ma.MaOrderConfirmReceiveApi;
import com.brisario.app.http.PostApi.Ma.MaOrdersWaitReceiveApi;
import com.brisario.app.model.ma.MaOrdersManagerBean;
import com.brisario.app.ui.manager.adapter.MaOrdersWaitReceiveAdapter;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MaSaleOrdersWaitReceiveActivity extends BaseActivity{
    @BindView(R.id.rv_activity_ma_order_wait_receive)
    RecyclerView rvActivityMaOrderWaitReceive;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.empty)
    EmptyLayout empty;
    /**
     * One-based page of the list request. A value of 1 replaces the rows, and larger values
     * append.
     */
    private int page=1;
    private MaOrdersWaitReceiveAdapter maOrdersWaitReceiveAdapter;

    public static Intent newIntent(){
        return new Intent(App.getContext(), MaSaleOrdersWaitReceiveActivity.class);
    }

    @Override
    protected void initView() {
        initTitle("待确定收货");
        empty.setContent(Empty.EMPTY_ORDERS);
        maOrdersWaitReceiveAdapter = new MaOrdersWaitReceiveAdapter();
        rvActivityMaOrderWaitReceive.setLayoutManager(new LinearLayoutManager(mContext));
        rvActivityMaOrderWaitReceive.setAdapter(maOrdersWaitReceiveAdapter);
    }

    @Override
    protected void initData() {
        doHttpDeal(new MaOrdersWaitReceiveApi(page));
    }

    @Override
    protected void initEvent() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });
        maOrdersWaitReceiveAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                initData();
            }
        }, rvActivityMaOrderWaitReceive);

        maOrdersWaitReceiveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap flagged by CommonUtils.isFastDoubleClick is ignored before any state
                // changes.
                if(CommonUtils.isFastDoubleClick(view))return;
                // The position is stored for every child view tapped, before the id check, and
                // read back when the confirm request succeeds.
                confirmPosition = position;
                MaOrdersManagerBean ordersManagerBean = maOrdersWaitReceiveAdapter.getData().get(position);
                switch (view.getId()){
                    case R.id.tv_item_ma_orders_confirm_receive:
                        // The order id is sent as a string, and the row is not changed until the
                        // server replies.
                        doHttpDeal(new MaOrderConfirmReceiveApi(ordersManagerBean.getId()+""));
                        break;
                }
            }
        });
    }

    private int confirmPosition;

    @Override
    public void onSafeSuccess(String mHttpApi, String json) {
        // Ends the refresh spinner for both replies, including the confirm reply, which can arrive
        // while no refresh is running.
        smartRefresh.finishRefresh();
        switch (mHttpApi){
            case "receiving/qryOrderReceivingInfo":
                BaseBeans<MaOrdersManagerBean> beans = jsonToList(json, MaOrdersManagerBean.class);
                // A total of 0 shows the empty view and ends load-more.
                if (beans.getTotal() == 0) {
                    empty.show();
                    maOrdersWaitReceiveAdapter.loadMoreEnd();
                } else {
                    empty.hide();
                    if (page == 1) {
                        maOrdersWaitReceiveAdapter.setNewData(beans.getData());
                    } else {
                        maOrdersWaitReceiveAdapter.addData(beans.getData());
                    }
                    // Load-more ends only when the rows held equal the server total. With a total
                    // of 25 and 20 rows held it stays open, and an empty page does not end it.
                    if (maOrdersWaitReceiveAdapter.getData().size() == beans.getTotal()) {
                        maOrdersWaitReceiveAdapter.loadMoreEnd();
                    } else {
                        maOrdersWaitReceiveAdapter.loadMoreComplete();
                    }
                }
                break;
            case "receiving/editOrderReceivingInfo":
                // Drops the confirmed row locally, shows the empty view when none remain, then
                // reloads from the first page.
                maOrdersWaitReceiveAdapter.remove(confirmPosition);
                empty.show(maOrdersWaitReceiveAdapter.getItemCount()==0);
                // Because page is reset to 1, the reloaded reply replaces the rows with fresh
                // server data, so the local removal only covers the wait.
                page = 1;
                initData();
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_orders_wait_receive;
    }
}
