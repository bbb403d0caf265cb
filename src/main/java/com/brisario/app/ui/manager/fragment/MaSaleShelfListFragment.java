/*
 * Shows a paged list of orders waiting to be shelved (type 0) or already shelved (any other type).
 * initView subscribes to bus code 12 and creates the adapter with this fragment. initData queries
 * the current page, and onSafeSuccess routes each response by url to a list update, a reload or a
 * bus post. Row buttons mark an order's shelving as succeeded or failed, or open
 * SaleWareReturnCenterActivity for that order. The shared page counter decides whether a list
 * response replaces the rows or extends them.
 */
package com.brisario.app.ui.manager.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.enums.Empty;
import com.brisario.app.http.PostApi.Ma.MaSalePOHasShelfListApi;
import com.brisario.app.http.PostApi.Ma.MaSalePOShelfFailApi;
import com.brisario.app.http.PostApi.Ma.MaSalePOShelfSucApi;
import com.brisario.app.http.PostApi.Ma.MaSalePOWaitShelfListApi;
import com.brisario.app.model.ma.MaPlaceOrderBean;
import com.brisario.app.ui.manager.activity.sale.SaleWareReturnCenterActivity;
import com.brisario.app.ui.manager.adapter.MaSaleShelfListAdapter;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.rxbus.Event;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

public class MaSaleShelfListFragment extends BaseFragment{

    @BindView(R.id.recyclerView)
    RecyclerView rvFragmentOrderList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.empty)
    EmptyLayout empty;

    private MaSaleShelfListAdapter orderListAdapter;
    /**
     * Read from the arguments in initView. getInt without a default gives 0 when the key is
     * absent, which selects the waiting list.
     */
    private int type;//0：待上架；1：已上架
    /**
     * 1-based page of the next query. Refresh, reloads after edits and bus events with code 0
     * reset it to 1; load-more increments it.
     */
    private int page = 1;


    public static BaseFragment newFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        MaSaleShelfListFragment test = new MaSaleShelfListFragment();
        test.setArguments(bundle);
        return test;
    }

    @Override
    protected void initView() {
        // Bus code 12 is also the code this fragment posts after a shelving status edit.
        subscribeBus(12);
        empty.setContent(Empty.EMPTY_NO_DATA);
        type = getArguments().getInt("type");

        // The adapter receives both the mode and this fragment.
        orderListAdapter = new MaSaleShelfListAdapter(type,this);
        rvFragmentOrderList.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragmentOrderList.setAdapter(orderListAdapter);
    }

    @Override
    protected void initData() {
        if (type == 0){
            doHttpDeal(new MaSalePOWaitShelfListApi(page));//查询待上架列表
        }else {
            doHttpDeal(new MaSalePOHasShelfListApi(page));//已上架
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ma_order_list;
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
        orderListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                initData();
            }
        },rvFragmentOrderList);
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap that CommonUtils.isFastDoubleClick flags returns before any request is
                // built.
                if (CommonUtils.isFastDoubleClick(view)){
                    return;
                }
                MaPlaceOrderBean data = orderListAdapter.getData().get(position);
                switch (view.getId()){
                    case R.id.item_shelf_check_pass_et:
                        // Both status requests pass the order id as a string.
                        doHttpDeal(new MaSalePOShelfSucApi(""+data.getOrderId()));//上架成功
                        break;
                    case R.id.item_shelf_check_no_pass_et:
                        doHttpDeal(new MaSalePOShelfFailApi(""+data.getOrderId()));//上架不成功
                        break;
                    case R.id.tv_item_brown_bnt:
                        startActivity(SaleWareReturnCenterActivity.newIntent(data.getOrderId()));
                        break;
                }
            }
        });
    }

    @Override
    public void onSafeSuccess(String url, String result) {
        // Unlike the refund list, this ends the refresh animation for every response, including
        // edits.
        smartRefresh.finishRefresh();
        KLog.e("type="+type+" result--->" + result);
        switch (url){
            case "regionOrder/qryOnOrderStayOnInfo":
                //已上架
            case "regionOrder/qryOrderWaitingStayOnInfo":
            {
                //待上架
                BaseBeans<MaPlaceOrderBean> beans = jsonToList(result, MaPlaceOrderBean.class);
                if (beans.getTotal() == 0){
                    //无数据
                    if (page == 1) {
                        orderListAdapter.setNewData(null);
                    }
                    empty.show();
                    orderListAdapter.loadMoreEnd();
                }else {
                    empty.hide();
                    if (page == 1) {
                        orderListAdapter.setNewData(beans.getData());
                    } else {
                        orderListAdapter.addData(beans.getData());
                    }
                    // Load-more ends once the rows held equal the server total. For example, a
                    // total of 12 with 10 rows held keeps it open for another page.
                    if (orderListAdapter.getData().size() == beans.getTotal()) {
                        orderListAdapter.loadMoreEnd();
                    } else {
                        orderListAdapter.loadMoreComplete();
                    }
                }
                break;
            }
            case "regionOrder/editStayOrderStatus":
                // This branch reloads nothing itself. It posts code 12 with an empty payload and
                // leaves any refresh to subscribers of that code.
                postRxBus(12,"");
                break;

            case "regionOrder/editSoldOutOrderStatus":
                // Reloads from page 1 without showing a toast.
                page =1;
                initData();
                break;

            case "regionOrder/editSgPrice":
            // All four price-edit responses reload page 1 and then show a long toast.
            case "producBatch/editProdPrice2":
            case "producBatch/editProdPrice":
            case "producBatch/editMarketPrice":
                //修改价格
                page =1;
                initData();
                ToastUtils.showLong("修改成功");
                break;

        }
    }

    @Override
    public void rxEvent(Event event) {
        // Only events whose result code is 0 reload the list; other events are ignored.
        if (event.getResultCode() == 0){
            //刷新数据
            page = 1;
            initData();
        }
    }

}
