/*
 * Shows a paged history list whose query is chosen by the type argument. initData sends the
 * request for the current page. onSafeSuccess handles only one history key: it replaces rows on
 * page 1, appends on later pages and ends load-more once the adapter holds the reported total.
 * Refresh resets the page to 1, and load-more increments it before requesting. Tapping a row's
 * phone view opens a call dialog with the displayed text.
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
import com.brisario.app.ui.manager.adapter.MaWareOrdersHistroyAdapter;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

/**
 * 仓管操作记录
 */
public class MaWareOrderListHistroyFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView rvFragmentOrderList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.empty)
    EmptyLayout empty;

    private MaWareOrdersHistroyAdapter orderListAdapter;
    /**
     * Page number starting at 1; refresh resets it and load-more increments it before calling
     * initData.
     */
    private int page = 1;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ma_order_list;
    }

    public static BaseFragment newFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);

        MaWareOrderListHistroyFragment fragment = new MaWareOrderListHistroyFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initView() {
        this.empty.setContent(Empty.EMPTY_NO_DATA);
        type = getArguments().getInt("type");

        orderListAdapter = new MaWareOrdersHistroyAdapter(type);
        rvFragmentOrderList.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragmentOrderList.setAdapter(orderListAdapter);
    }

    @Override
    protected void initData() {
        // Types 0 and 1 call the same history query with different third and fourth arguments. Any
        // other type sends nothing, so the list stays as it is.
        if (type == 0) {
            doHttpDeal(new MaExamineHistroyApi(page, "", 1, 10));
        } else if (type == 1) {
            doHttpDeal(new MaExamineHistroyApi(page, "", 4, 20));
        }
    }

    @Override
    protected void initEvent() {
        //刷新监听
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });

        //加载更多
        orderListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                initData();
            }
        }, rvFragmentOrderList);


        //条目点击事件
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (CommonUtils.isFastDoubleClick(view))
                    return;
                MaOrderRefundHistroyBean bean = orderListAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_item_ma_orders_phone:
                        // The number to call is taken from the tapped TextView's text, not from
                        // the bean.
                        DialogUtils.showCallDialog(mContext, ((TextView) view).getText().toString());
                        break;
                }
            }
        });
    }

    @Override
    public void onSafeSuccess(String key, String json) {
        smartRefresh.finishRefresh();
        KLog.e("type= " + type + "  " + json);
        // For any other key, nothing is done beyond stopping the refresh indicator.
        if (key.equals("center/queryManaHisRec")) {
            BaseBeans<MaOrderRefundHistroyBean> beans = jsonToList(json, MaOrderRefundHistroyBean.class);
            if (beans.getTotal() == 0) {
                // A zero total clears rows only on page 1. On a later page the loaded rows remain,
                // while the empty view and the load-end state are still applied.
                if (page == 1) {
                    orderListAdapter.setNewData(null);
                }
                empty.show();
                orderListAdapter.loadMoreEnd();
            } else {
                empty.hide();
                if (page == 1) {
                    orderListAdapter.setNewData(beans.getData());
                } else {
                    orderListAdapter.addData(beans.getData());
                }
                // Load-more ends once the adapter's row count equals the reported total; otherwise
                // another page may be requested.
                if (orderListAdapter.getData().size() == beans.getTotal()) {
                    orderListAdapter.loadMoreEnd();
                } else {
                    orderListAdapter.loadMoreComplete();
                }
            }
        }
    }


}
