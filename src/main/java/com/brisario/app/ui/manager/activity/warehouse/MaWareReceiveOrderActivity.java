/*
 * Shows a paged list of orders waiting to be accepted, lets the user accept, stop or phone about
 * each one, and opens the acceptance history from the title's right image. initView builds the
 * adapter that initEvent later hooks its refresh, load-more and row-click listeners onto. Those
 * listeners change page or sendPosition and then send a request. Every reply comes back through
 * onSafeSuccess, which chooses by request path whether to fill or append rows, remove the row at
 * sendPosition, or reload from page one. Accepting an order first asks for confirmation, then
 * checks the goods quantities with getNumberResult.
 */
package com.brisario.app.ui.manager.activity.warehouse;

import android.content.Intent;
import android.text.TextUtils;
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
import com.brisario.app.http.PostApi.Ma.MaWareReceiveOrderCheckApi;
import com.brisario.app.model.OrderGoodsListBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 待接单页面
 */
public class MaWareReceiveOrderActivity extends BaseActivity {


    @BindView(R.id.rv_activity_ma_orders_wait_send)
    RecyclerView         mRecyclerView;
    @BindView(R.id.empty)
    EmptyLayout          empty;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout   smartRefresh;
    /**
     * Created in initView; initEvent attaches its listeners, so it must exist before initEvent
     * runs.
     */
    private MaWareReceiveOrderAdapter mAdapter;
    /**
     * Page number sent with each list request, starting at 1; refresh and the one-key reply reset
     * it to 1, and load-more increases it.
     */
    private int page         = 1;
    /**
     * Row index of the last tapped item, kept so the edit reply can remove that same row.
     */
    private int sendPosition = 0;

    public static Intent newIntent() {
        return new Intent(App.getContext(), MaWareReceiveOrderActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_orders_wait_send;
    }

    @Override
    protected void initView() {
        initTitle("待接单");
        setImgRight(R.mipmap.histrocal);
        empty.setContent(Empty.EMPTY_ORDERS);
        mAdapter = new MaWareReceiveOrderAdapter(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Requests the current page; the result is handled in onSafeSuccess.
        doHttpDeal(new MaWareOneKeyReceiveOrderApi(page));

    }

    @Override
    protected void initEvent() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Restarting at page 1 makes the reply replace the list instead of appending to
                // it.
                page = 1;
                initData();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page; because page is now above 1, the reply is appended.
                page++;
                initData();
            }
        }, mRecyclerView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Ignores a rapid repeat tap on the same view, so one tap sends at most one
                // action.
                if (CommonUtils.isFastDoubleClick(view)) {
                    return;
                }
                // Stored before any dialog or request, so the later success reply removes the row
                // that was tapped.
                sendPosition = i;
                MaOrdersManagerBean bean = mAdapter.getData().get(i);
                switch (view.getId()) {
                    case R.id.tv_item_ma_orders_wait_sale_agree://接单

                        showConfirmDialog(bean);

                        break;
                    case R.id.tv_item_ma_orders_phone:
                        // The call dialog opens only when the row has a non-empty phone number.
                        if (bean != null && !TextUtils.isEmpty(bean.getOrderTel())) {
                            DialogUtils.showCallDialog(mContext, bean.getOrderTel());
                        }
                        break;
                    case R.id.tv_item_ma_orders_wait_sale_stop:

                        // Stopping needs no confirmation and sends the order id with code 8 and no
                        // goods list; on success the row is removed.
                        doHttpDeal(new MaWareReceiveOrderCheckApi("" + bean.getId(), 8, null));
                        break;
                }
            }
        });
    }

    @Override
    protected void onRightClick() {
        startActivity(MaWareReceiveOrderHistroyActivity.newIntent());
    }

    @Override
    public void onSafeSuccess(String path, String bean) {
        super.onSafeSuccess(path, bean);
        switch (path) {
            case "waitingTakeOrder/qryCKWaitingTakeOrderInfo":
                // Ends the pull-to-refresh animation for both refresh and load-more replies.
                smartRefresh.finishRefresh();
                KLog.e(bean);
                BaseBeans<MaOrdersManagerBean> vaidadeBean = jsonToList(bean, MaOrdersManagerBean.class);
                // A total of zero clears the adapter, shows the empty layout and ends load-more so
                // no further page is requested.
                if (vaidadeBean.getTotal() == 0) {
                    mAdapter.setNewData(null);
                    empty.show();
                    mAdapter.loadMoreEnd();
                } else {
                    empty.hide();
                    // Page 1 replaces the rows; later pages add to them.
                    if (page == 1) {
                        mAdapter.setNewData(vaidadeBean.getData());
                    } else {
                        mAdapter.addData(vaidadeBean.getData());
                    }
                    // Paging stops once the shown rows reach the server total: with a total of 25,
                    // 20 shown rows give loadMoreComplete so another page may load, and the next 5
                    // rows make 25 and give loadMoreEnd.
                    if (mAdapter.getData().size() == vaidadeBean.getTotal()) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }

                break;
            case "waitingTakeOrder/editCKWaitingTakeOrderInfo":
                ToastUtils.showLong("操作成功");
                // Removes the row saved in sendPosition, then shows the empty layout only if no
                // rows remain.
                mAdapter.remove(sendPosition);
                empty.show(mAdapter.getItemCount() == 0);

                break;

            case "waitingTakeOrder/editOrderAKey":

                ToastUtils.showLong("操作成功");
                // Reloads from page 1 so the list matches the server after the one-key action.
                page = 1;
                initData();

                break;
        }
    }


    /**
     * On confirm, keeps only goods whose isActivity is false and sends them with the order id and
     * code 7, but only if getNumberResult accepts them; otherwise shows a toast. Cancelling sends
     * nothing.
     */
    private void showConfirmDialog(MaOrdersManagerBean bean) {
        DialogManager.show2btn(this, "确认要接单吗?",
                true, true,
                new DialogManager.OnResultListener() {
                    @Override
                    public void onResult(boolean bRet) {
                        if (bRet) {
                            // 只提交非活动商品

                            List<OrderGoodsListBean> orderGoodsList = new ArrayList<>();
                            for (OrderGoodsListBean gBean : bean.getOrderGoodsList()) {
                                if (!gBean.isActivity()) {
                                    orderGoodsList.add(gBean);
                                }
                            }
                            if (getNumberResult(orderGoodsList)) {
                                doHttpDeal(new MaWareReceiveOrderCheckApi("" + bean.getId(), 7, orderGoodsList));
                            } else {
                                ToastUtils.showShort("数量不能都为零");
                            }

                        }
                    }
                }).show();
    }

    /**
     * Turns each goods item, in order, into a map with goodsId and sum as strings; an empty list
     * gives an empty result.
     */
    private List<Map<String, String>> getMapToString(List<OrderGoodsListBean> orderGoodsList) {

        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < orderGoodsList.size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("goodsId", orderGoodsList.get(i).getId() + "");
            map.put("sum", orderGoodsList.get(i).getSum());
            list.add(map);
        }
        return list;
    }


    /**
     * 列表非空且数量不全为零时返回 true
     */
    private boolean getNumberResult(List<OrderGoodsListBean> orderGoodsList) {
        // No goods at all counts as invalid, so accepting is blocked.
        if (orderGoodsList.size() > 0) {
            List<Integer> soreceNumber = new ArrayList<>();
            for (int i = 0; i < orderGoodsList.size(); i++) {
                // Each sum must be a decimal integer string, or Integer.parseInt throws
                // NumberFormatException, which is not caught here.
                soreceNumber.add(Integer.parseInt(orderGoodsList.get(i).getSum()));
            }
            // Counts the zero sums; if all are zero the result is false. For example, sums "0" and
            // "3" give a count of 1 out of 2, so the check passes.
            if (soreceNumber.size() > 1) {
                int temp = 0;
                for (int i = 0; i < soreceNumber.size(); i++) {
                    if (soreceNumber.get(i) == 0) {
                        temp += 1;
                    }
                }
                if (soreceNumber.size() == temp) {
                    return false;
                }

            } else if (soreceNumber.size() == 1) {
                // With one item, only a sum of 0 fails.
                if (soreceNumber.get(0) == 0) {
                    return false;
                }
            }


            // Reached when at least one sum is non-zero.
            return true;
        }
        return false;
    }


}
