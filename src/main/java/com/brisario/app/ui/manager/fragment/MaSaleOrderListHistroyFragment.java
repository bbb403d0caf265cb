/*
 * Shows a paged, pull-to-refresh history list whose request parameters depend on the "type"
 * argument fixed at creation. The type selects one of five fixed argument sets for
 * MaExamineHistroyApi and is also handed to the adapter. Responses named "center/queryManaHisRec"
 * are merged page by page, just as in the put-away list. Tapping a row's phone view opens a call
 * dialog with the number shown on it.
 */
package com.brisario.app.ui.manager.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.enums.Empty;
import com.brisario.app.http.PostApi.Ma.MaExamineHistroyApi;
import com.brisario.app.model.ma.MaOrderRefundHistroyBean;
import com.brisario.app.ui.DialogUtils;
import com.brisario.app.ui.manager.adapter.MaSaleOrdersHistroyAdapter;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

/**
 * 订单
 */
public class MaSaleOrderListHistroyFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView rvFragmentOrderList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.empty)
    EmptyLayout empty;


    /**
     * The type goes into the fragment arguments, which Android keeps across recreation; initView
     * reads it back.
     */
    public static MaSaleOrderListHistroyFragment newFragment(int type) {
        MaSaleOrderListHistroyFragment fragment = new MaSaleOrderListHistroyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Page number starting at 1; refresh resets it and load-more increments it before initData
     * runs.
     */
    private int page = 1;
    private MaSaleOrdersHistroyAdapter orderListAdapter;
    private int type;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ma_order_list;
    }

    @Override
    protected void initView() {
        empty.setContent(Empty.EMPTY_NO_DATA);
        // Requires creation through newFragment, since otherwise getArguments returns null.
        type = getArguments().getInt("type");
        orderListAdapter = new MaSaleOrdersHistroyAdapter(type);
        rvFragmentOrderList.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragmentOrderList.setAdapter(orderListAdapter);
    }

    @Override
    protected void initData() {
        // Types 0 to 4 each send fixed third and fourth arguments with the current page and an
        // empty string; any other type sends no request.
        if(type==0){
            doHttpDeal(new MaExamineHistroyApi(page,"",1,5));
        }else if(type==1){
            doHttpDeal(new MaExamineHistroyApi(page,"",1,12));
        }else if(type==2){
            doHttpDeal(new MaExamineHistroyApi(page,"",1,15));

        }else if(type==3){
            doHttpDeal(new MaExamineHistroyApi(page,"",5,24));
        }else if(type==4){
            doHttpDeal(new MaExamineHistroyApi(page,"",5,22));
        }
    }

    @Override
    protected void initEvent() {
        //刷新
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }

        });
        //加载
        orderListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                initData();
            }
        }, rvFragmentOrderList);
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (CommonUtils.isFastDoubleClick(view)) return;
                MaOrderRefundHistroyBean orderBean = orderListAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_item_ma_orders_phone:
                        // The number dialled is the text of the tapped view, so the child with
                        // this id must be a TextView.
                        DialogUtils.showCallDialog(mContext, ((TextView) view).getText().toString());
                        break;
                }
            }
        });
    }

    @Override
    public void onSafeSuccess(String apiName, String response) {
        // The refresh animation is finished for every response, before the api name is checked.
        smartRefresh.finishRefresh();
        KLog.e(response);
        switch (apiName){
            case "center/queryManaHisRec":
                BaseBeans<MaOrderRefundHistroyBean> baseBeans = jsonToList(response, MaOrderRefundHistroyBean.class);
                // A total of zero shows the empty view and closes load-more, but leaves earlier
                // adapter data in place.
                if (baseBeans.getTotal() == 0) {
                    empty.show();
                    orderListAdapter.loadMoreEnd();
                } else {
                    empty.hide();
                    if (page == 1) {
                        orderListAdapter.setNewData(baseBeans.getData());
                    } else {
                        orderListAdapter.addData(baseBeans.getData());
                    }
                    // If the server reports a total of 12 and the adapter now holds 12, loading
                    // ends; holding 10 allows another page request.
                    if (orderListAdapter.getData().size() == baseBeans.getTotal()) {
                        orderListAdapter.loadMoreEnd();
                    } else {
                        orderListAdapter.loadMoreComplete();
                    }
                }
                break;

        }

    }


}
