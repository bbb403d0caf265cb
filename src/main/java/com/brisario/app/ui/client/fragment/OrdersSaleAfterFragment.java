/*
 * Shows a paged list of after-sale orders of one type, loaded from the server. newFragment stores
 * the type in the arguments. initView reads it and builds the adapter, and initEvent then attaches
 * listeners to that adapter, so initView must run first. Pull-to-refresh resets page to 1 and
 * load-more increments it, and both re-run initData. onSafeSuccess replaces the list for page 1,
 * appends to it for later pages, and ends load-more once every order has arrived. Tapping a row
 * opens the refund detail screen; the contact button offers a call to the phone number held by the
 * host activity.
 */
package com.brisario.app.ui.client.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.enums.Empty;
import com.brisario.app.http.PostApi.OrdersSaleAfterAndDetailApi;
import com.brisario.app.model.OrderListBean;
import com.brisario.app.model.RegionBean;
import com.brisario.app.ui.DialogUtils;
import com.brisario.app.ui.client.activity.OrdersAfterSaleActivity;
import com.brisario.app.ui.client.activity.RefundDetailActivity;
import com.brisario.app.ui.client.adapter.OrdersSaleAfterAdapter;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

/**
 * 售后订单fragment
 */
public class OrdersSaleAfterFragment extends BaseFragment {

    @BindView(R.id.rv_fragment_orders_sale_after)
    RecyclerView rvFragmentOrdersSaleAfter;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.empty)
    EmptyLayout empty;
    /**
     * Read from the arguments in initView. It picks the request value and is passed to the adapter
     * and to the detail screen.
     */
    private int type;
    private OrdersSaleAfterAdapter ordersSaleAfterAdapter;
    /**
     * A 1-based page number that is always sent with the request. onSafeSuccess uses it to choose
     * between replacing and appending.
     */
    private int page = 1;
    private int removePosition;

    /**
     * The type travels in the argument Bundle, which the framework restores along with the
     * fragment.
     */
    public static BaseFragment newFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        OrdersSaleAfterFragment ordersSaleAfterFragment = new OrdersSaleAfterFragment();
        ordersSaleAfterFragment.setArguments(bundle);
        return ordersSaleAfterFragment;
    }

    @Override
    protected void initView() {
        // getArguments is only sure to hold "type" when the fragment was made through newFragment.
        type = getArguments().getInt("type");
        empty.setContent(Empty.EMPTY_ORDERS);
        ordersSaleAfterAdapter = new OrdersSaleAfterAdapter(type);
        rvFragmentOrdersSaleAfter.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragmentOrdersSaleAfter.setAdapter(ordersSaleAfterAdapter);
    }

    @Override
    protected void initData() {
        // Type 0 requests value 2 and any other type requests 1. For example, type 0 on the first
        // load sends ("", 2, 1).
        doHttpDeal(new OrdersSaleAfterAndDetailApi("", type == 0 ? 2 : 1, page));
    }

    @Override
    protected void initEvent() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the response replace the list instead of being added
                // to it.
                page = 1;
                initData();
            }
        });
        ordersSaleAfterAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request. If the response fails to parse,
                // onSafeSuccess lowers it again.
                page++;
                initData();
            }
        }, rvFragmentOrdersSaleAfter);
        ordersSaleAfterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A second fast tap on the same child view is ignored.
                if (CommonUtils.isFastDoubleClick(view)) return;
                removePosition = position;
                OrderListBean orderListBean = ordersSaleAfterAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_item_order_list_contact:
                        // The cast requires the host activity to be OrdersAfterSaleActivity. When
                        // there is no region or its phone number is empty, the tap does nothing.
                        RegionBean regionBean = ((OrdersAfterSaleActivity)getActivity()).getRegionBean();
                        if(regionBean != null && !TextUtils.isEmpty(regionBean.getTel())){
                            DialogUtils.showCallDialog(mContext, regionBean.getTel());
                        }
                        break;
                }
            }
        });
        ordersSaleAfterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 跳转到售后&退货详情
                OrderListBean orderListBean = ordersSaleAfterAdapter.getData().get(position);
                // The detail screen gets this fragment's type along with the order id.
                startActivity(RefundDetailActivity.newIntent(type, orderListBean.getId()));
            }
        });
    }

    @Override
    public void onSafeSuccess(String apiCode, String response) {
        // The refresh spinner stops on every successful response, whatever its apiCode.
        smartRefresh.finishRefresh();
        KLog.e(response);
        switch (apiCode) {
            // Only this apiCode is handled. Any other response just stops the refresh.
            case "center/queryAftersaleOrder":
                try {
                    BaseBeans<OrderListBean> beans = jsonToList(response, OrderListBean.class);
                    // A total of 0 shows the empty view and ends load-more, without changing the
                    // adapter's data.
                    if (beans.getTotal() == 0) {
                        empty.show();
                        ordersSaleAfterAdapter.loadMoreEnd();
                    } else {
                        empty.hide();
                        if (page == 1) {
                            ordersSaleAfterAdapter.setNewData(beans.getData());
                        } else {
                            ordersSaleAfterAdapter.addData(beans.getData());
                        }
                        // For example, with a total of 25, holding 20 items keeps load-more open
                        // for the next page, while reaching 25 ends it.
                        if (ordersSaleAfterAdapter.getData().size() == beans.getTotal()) {
                            ordersSaleAfterAdapter.loadMoreEnd();
                        } else {
                            ordersSaleAfterAdapter.loadMoreComplete();
                        }
                    }
                } catch (Exception e) {
                    // Parse failures are logged. The list and the empty view keep their previous
                    // state, and a failed load-more page is marked failed so it can be retried.
                    KLog.e(e);
                    // Lowering the page undoes the increment from load-more, so a retry asks for
                    // the same page. A failure on page 1 leaves the page at 1.
                    if (page > 1) {
                        page--;
                        ordersSaleAfterAdapter.loadMoreFail();
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_orders_sale_after;
    }
}
