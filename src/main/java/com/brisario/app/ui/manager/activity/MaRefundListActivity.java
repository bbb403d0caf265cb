/*
 * Shows after-sales and refund orders as a paged list and lets the manager approve or reject each
 * request. Type 2 is fixed in initView and passed both to the adapter and to every MaOrdersApi
 * page request; pull-to-refresh resets page to 1, and load-more increments it. Approving sends
 * MaExamineOrderApi with status 1 and, once that answers, a MaConfirmRefundApi refund for the same
 * order; rejecting sends status 2 and then reloads. mMaOrderBean and mStatus carry the tapped
 * order and the choice from the click to the response handler.
 */
package com.brisario.app.ui.manager.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.enums.Empty;
import com.brisario.app.http.PostApi.Ma.MaConfirmRefundApi;
import com.brisario.app.http.PostApi.Ma.MaExamineOrderApi;
import com.brisario.app.http.PostApi.Ma.MaOrdersApi;
import com.brisario.app.model.ma.MaOrderBean;
import com.brisario.app.ui.manager.activity.leader.MaOrderDetailActivity;
import com.brisario.app.ui.manager.adapter.MaOrderListAdapter;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

public class MaRefundListActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView rvFragmentOrderList;
    @BindView(R.id.empty)
    EmptyLayout empty;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private MaOrderListAdapter orderListAdapter;
    private int page = 1;//请求哪一页的数据
    /**
     * Order category; it is only ever set to 2, so the detail branch in the item click always
     * runs.
     */
    private int type;
    /**
     * Request code for the order detail screen; a RESULT_OK return under it reloads the list.
     */
    public static final int REQUESTCODE_REFUND_RESULT = 2;

    public static Intent newIntent() {
        return new Intent(App.getContext(), MaRefundListActivity.class);
    }

    @Override
    protected void initView() {
        initTitle("售后/退款");
        empty.setContent(Empty.EMPTY_ORDERS);
        type = 2;
        orderListAdapter = new MaOrderListAdapter(type);
        rvFragmentOrderList.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragmentOrderList.setAdapter(orderListAdapter);
    }

    @Override
    protected void initData() {
        // Requests whichever page is in page, so callers set page first: 1 to refresh, or
        // incremented to load more.
        doHttpDeal(new MaOrdersApi(page, type));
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
        //加载更多监听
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
                if (CommonUtils.isFastDoubleClick(view))
                    return;
                // Remembered so the examine response handler can use this order's orderId.
                mMaOrderBean = (MaOrderBean) orderListAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.item_ma_order_agree_pay_tv:
                        // mStatus records the choice and is read when the examine request answers.
                        mStatus = 1;
                        doHttpDeal(new MaExamineOrderApi(mMaOrderBean.getId(), 1));
                        break;
                    case R.id.item_ma_order_no_agree_pay_tv:
                        mStatus = 2;
                        doHttpDeal(new MaExamineOrderApi(mMaOrderBean.getId(), 2));
                        break;
                }
            }
        });
        //条目的点击事件
        orderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MaOrderBean maOrderBean = (MaOrderBean) orderListAdapter.getData().get(position);
                if (type == 2) {
                    startActivityForResult(MaOrderDetailActivity.newIntent(type, maOrderBean.getId()), REQUESTCODE_REFUND_RESULT);
                }
            }
        });
    }

    private MaOrderBean mMaOrderBean;
    private int mStatus;

    @Override
    public void onSafeSuccess(String apiName, String result) {
        switch (apiName) {
            case "userHome/qryOrderTrackingInfo":
                smartRefresh.finishRefresh();
                BaseBeans<MaOrderBean> baseBeans = jsonToList(result, MaOrderBean.class);
                // A total of zero clears the list, shows the empty layout and stops further
                // loading.
                if (baseBeans.getTotal() == 0) {
                    orderListAdapter.setNewData(null);
                    empty.show();
                    orderListAdapter.loadMoreEnd();
                } else {
                    empty.hide();
                    // Page 1 replaces the data, as on a refresh, while later pages are appended.
                    if (page == 1) {
                        orderListAdapter.setNewData(baseBeans.getData());
                    } else {
                        orderListAdapter.addData(baseBeans.getData());
                    }
                    // Stops load-more once the loaded count reaches the reported total; for
                    // example, with a total of 25, having 20 loaded allows another page, while 25
                    // ends paging.
                    if (orderListAdapter.getData().size() == baseBeans.getTotal()) {
                        orderListAdapter.loadMoreEnd();
                    } else {
                        orderListAdapter.loadMoreComplete();
                    }
                }
                break;
            case "refund/editFunctionaryRefunInfo":
                // A reject (status 2) ends here with a toast and a reload from page 1.
                if (mStatus == 1) {
                    /**同意后，再走退款接口*/
                    doHttpDeal(new MaConfirmRefundApi(mMaOrderBean.getOrderId() + ""));
                } else {
                    ToastUtils.showShort("操作成功");
                    page = 1;
                    initData();
                }
                break;
            // The refund call completing finishes an approval; the list is reloaded from page 1 so
            // the handled order's new state shows.
            case "pay/refund":
                ToastUtils.showShort("操作成功");
                page = 1;
                initData();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the detail screen reloads the list; other results leave it
        // as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUESTCODE_REFUND_RESULT) {
                KLog.e("已完成重新刷新");
                page = 1;
                initData();
            }
        }
    }
}
