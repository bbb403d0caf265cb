/*
 * Lists warehouse orders waiting to be accepted, page by page, and lets the user accept or reject
 * one order or accept them all at once. initData requests the current page. The list reply
 * replaces the rows on page 1 and appends them otherwise, and load-more stops once the row count
 * equals the server's total. Accepting or rejecting one order sends MaWareReceiveOrderCheckOldApi
 * with 7 or 8, and a success on the editCKWaitingTakeOrderInfoOld path removes the row at
 * sendPosition. A one-key success reloads from page 1. When the FROM extra is true, the one-key
 * confirm dialog opens after the first non-empty load.
 */
package com.brisario.app.ui.manager.activity.warehouse;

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
import com.brisario.app.http.PostApi.Ma.MaWareOneKeyReceiveOrderApi;
import com.brisario.app.http.PostApi.Ma.MaWareReceiveOrderCheckOldApi;
import com.brisario.app.http.PostApi.Ma.MaWareReceiveOrderOneKeyApi;
import com.brisario.app.model.ma.MaOrdersManagerBean;
import com.brisario.app.ui.DialogUtils;
import com.brisario.app.ui.manager.adapter.MaWareReceiveOrderAdapter;
import com.brisario.app.utils.basic.DialogManager;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

public class MaWareOneKeyReceiveOrderActivity extends BaseActivity {


    @BindView(R.id.empty)
    EmptyLayout empty;
    @BindView(R.id.rv_activity_ma_orders_wait_send)
    RecyclerView rvActivityMaOrdersWaitSend;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Page number starting at 1. Pull-to-refresh and a one-key success reset it to 1, and
     * load-more increases it.
     */
    private int page = 1;
    private MaWareReceiveOrderAdapter mAdapter;

    // 为 true 时首次加载后弹出一键接单确认
    private boolean mForm;

    public static Intent newIntent(boolean form) {
        // The flag is stored under the key FROM, which initView reads back.
        return new Intent(App.getContext(), MaWareOneKeyReceiveOrderActivity.class).putExtra("FROM",form);
    }

    @Override
    protected void initData() {
        // Requests the current page; the qryCKWaitingTakeOrderInfo case handles the list reply.
        doHttpDeal(new MaWareOneKeyReceiveOrderApi(page));
    }

    @Override
    protected void initView() {
        initTitle("一键接单");
        setImgRight(R.mipmap.histrocal);
        empty.setContent(Empty.EMPTY_ORDERS);
        // Defaults to false, so without the extra no dialog opens by itself.
        mForm = getIntent().getBooleanExtra("FROM", false);
        mAdapter = new MaWareReceiveOrderAdapter(true);
        rvActivityMaOrdersWaitSend.setLayoutManager(new LinearLayoutManager(mContext));
        rvActivityMaOrdersWaitSend.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the reply replace the list instead of appending to it.
                page = 1;
                initData();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request, so the reply is appended.
                page++;
                initData();
            }
        }, rvActivityMaOrdersWaitSend);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (CommonUtils.isFastDoubleClick(view))
                    return;
                // Accept and reject remember the clicked row. Their response removes whatever row is
                // at this position when it arrives.
                MaOrdersManagerBean item = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_item_ma_orders_phone:
                        if (null != item) {
                            DialogUtils.showCallDialog(mContext, item.getOrderTel());
                        }
                        break;

                    case R.id.tv_item_ma_orders_wait_sale_agree:
                        // 接单
                        sendPosition = position;
                        showConfirmDialog(item);
                        break;
                    case R.id.tv_item_ma_orders_wait_sale_stop:
                        // 拒单
                        sendPosition = position;
                        // Reject has no confirm dialog; it sends 8 right away.
                        doHttpDeal(new MaWareReceiveOrderCheckOldApi("" + item.getId(), 8));
                        break;
                }
            }
        });
    }

    /**
     * Adapter index of the last row accepted or rejected.
     */
    private int sendPosition;
    @Override
    public void onSafeSuccess(String apiPath, String response) {
        super.onSafeSuccess(apiPath, response);
        switch (apiPath) {
            case "waitingTakeOrder/qryCKWaitingTakeOrderInfo":
                // The refresh indicator is stopped on every list reply, load-more pages included.
                smartRefresh.finishRefresh();
                KLog.e(response);
                BaseBeans<MaOrdersManagerBean> baseBeans = jsonToList(response, MaOrdersManagerBean.class);
                // A total of 0 shows the empty view and ends load-more, but the rows already in
                // the adapter stay.
                if (baseBeans.getTotal() == 0) {
                    empty.show();
                    mAdapter.loadMoreEnd();
                } else {
                    empty.hide();
                    if (page == 1)
                        mAdapter.setNewData(baseBeans.getData());
                    else
                        mAdapter.addData(baseBeans.getData());
                    // If the server reports 25 and the loaded pages hold 25 rows, load-more ends;
                    // with 20 rows, loadMoreComplete lets another page load.
                    if (mAdapter.getData().size() == baseBeans.getTotal()) {
                        mAdapter.loadMoreEnd();
                    } else
                        mAdapter.loadMoreComplete();

                    // 弹出窗口
                    if (mForm){
                        showOneKeyConfirmDialog();
                        // Cleared so that later refreshes do not open the dialog again.
                        mForm = false;
                    }
                }
                break;
            case "waitingTakeOrder/editOrderAKey":
                ToastUtils.showLong("操作成功");
                // Reloads from page 1 so the list is replaced with the server's current state.
                page = 1;
                initData();
                break;
            case "waitingTakeOrder/editCKWaitingTakeOrderInfoOld":
                ToastUtils.showLong("操作成功");
                mAdapter.remove(sendPosition);
                // The empty view shows only when the removal left no rows.
                empty.show(mAdapter.getItemCount() == 0);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_orders_wait_send;
    }

    @Override
    protected void onRightClick() {
        // 历史记录
        startActivity(MaWareReceiveOrderHistroyActivity.newIntent());
    }

    /**
     * 单纯 确认接单
     */
    private void showConfirmDialog(MaOrdersManagerBean item) {
        // Accept goes through this confirm dialog and sends 7 only when the user confirms.
        DialogManager.show2btn(this, "确认要接单吗?", true, true, new DialogManager.OnResultListener() {
            @Override
            public void onResult(boolean confirm) {
                if (confirm) {
                    // 同意 接单
                    doHttpDeal(new MaWareReceiveOrderCheckOldApi("" + item.getId(), 7));
                }
            }
        }).show();
    }

    /**
     * 一键确认接单
     */
    private void showOneKeyConfirmDialog(){
        // The one-key request carries no order id; a success reloads the list from page 1.
        DialogManager.show2btn(this, "确认要一键接单吗?", true, true, new DialogManager.OnResultListener() {
            @Override
            public void onResult(boolean confirm) {
                if (confirm) {
                    // 一键接单
                    doHttpDeal(new MaWareReceiveOrderOneKeyApi());
                }
            }
        }).show();
    }
}
