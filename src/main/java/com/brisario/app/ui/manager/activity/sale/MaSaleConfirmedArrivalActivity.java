/*
 * Paged list of transfer orders awaiting arrival. initData fires the refresh listener, which loads
 * page 1; the load-more listener raises page and loads the next one. onSafeSuccess replaces the
 * list for page 1 or appends for later pages, and stops load-more once the adapter holds as many
 * rows as the server's total. Each row's buttons either show a call dialog for its phone number or
 * confirm receipt, and a successful confirmation reloads from page 1. The page field is the state
 * shared by all of these paths.
 */
package com.brisario.app.ui.manager.activity.sale;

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
import com.brisario.app.http.PostApi.Ma.MaSalePOCheckApi;
import com.brisario.app.http.PostApi.Ma.MaSalePOReceiveListApi;
import com.brisario.app.model.ma.MaPlaceOrderBean;
import com.brisario.app.ui.DialogUtils;
import com.brisario.app.ui.manager.adapter.MaSaleConfirmedArrivalAdapter;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

/**
 * 待确认到货
 */

public class MaSaleConfirmedArrivalActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty)
    EmptyLayout empty;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    MaSaleConfirmedArrivalAdapter mAdapter;

    /**
     * Page number, starting at 1; onSafeSuccess reads it to choose between replace and append, so
     * it must still match the page that was requested.
     */
    private int page = 1;

    public static Intent newIntent() {
        return new Intent(App.getContext(), MaSaleConfirmedArrivalActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initData() {
        // The first load runs through the refresh listener set in initEvent, not through a direct
        // call to getNetData.
        smartRefresh.autoRefresh();
    }

    @Override
    protected void initView() {
        initTitle("待确认到货");
        setImgRight(R.mipmap.histrocal);
        empty.setContent(Empty.EMPTY_NO_DATA);
        mAdapter = new MaSaleConfirmedArrivalAdapter(0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void onRightClick() {
        startActivity(MaSaleConfirmedArrivalHistroyActivity.newIntent());
    }

    private void getNetData() {
        doHttpDeal(new MaSalePOReceiveListApi(page));
    }

    @Override
    protected void initEvent() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply replace the list, not extend it.
                page = 1;
                getNetData();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request, so the reply is appended as the next page.
                page++;
                getNetData();
            }
        }, recyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (CommonUtils.isFastDoubleClick(view)) {
                    return;
                }
                // The row's bean is taken by position from the adapter's current data.
                MaPlaceOrderBean maPlaceOrderBean = (MaPlaceOrderBean) mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_item_ma_orders_phone: //联系客户
                        if (maPlaceOrderBean != null) {
                            // Only the phone branch checks the bean for null.
                            DialogUtils.showCallDialog(mContext, maPlaceOrderBean.getTel());
                        }
                        break;
                    case R.id.tv_item_ma_orders_receive: //订单确认收货
                        // The order id is sent as a string; the status reply reloads the list.
                        doHttpDeal(new MaSalePOCheckApi(maPlaceOrderBean.getOrderId() + ""));
                        break;
                }

            }
        });

    }

    @Override
    public void onSafeSuccess(String tag, String json) {
        super.onSafeSuccess(tag, json);
        // Refresh is finished for every successful reply, including the receipt confirmation.
        smartRefresh.finishRefresh();
        KLog.e("result= " + json);
        if (tag == "regionOrder/qryWaitingReceivingInfo") {
            BaseBeans<MaPlaceOrderBean> beans = jsonToList(json, MaPlaceOrderBean.class);
            // A total of zero clears the list, shows the empty view and stops further load-more
            // requests.
            if (beans.getTotal() == 0) {
                mAdapter.setNewData(null);
                empty.show();
                mAdapter.loadMoreEnd();
            } else {
                empty.hide();
                if (page == 1) {
                    mAdapter.setNewData(beans.getData());
                } else {
                    mAdapter.addData(beans.getData());
                }
                // Example: with a total of 25 and ten rows per reply, page 2 leaves 20 rows, so
                // load-more stays open; page 3 brings 25, which ends it.
                if (mAdapter.getData().size() == beans.getTotal()) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }

        } else if (tag == "regionOrder/editWaitingReceivingStatus") {
            ToastUtils.showShort("操作成功");
            // After a status change the list is fetched again from the first page, so it matches
            // the server.
            page = 1;
            getNetData();
        }
    }
}
