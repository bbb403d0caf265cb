/*
 * Lists orders awaiting dispatch in a paged, pull-to-refresh list and lets a warehouse user enter
 * a weight for each goods line before the order is sent. initData requests the page held in page;
 * refresh resets it to 1 and load-more increments it, and onSafeSuccess uses that same value to
 * replace or append rows. Tapping an item's confirm view opens a bottom sheet of that order's
 * goods, and confirming checks every weight, records sendOrderId and posts the send request. The
 * send reply shows a notice and removes the row whose id matches sendOrderId.
 */
package com.brisario.app.ui.manager.activity.warehouse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import com.brisario.app.http.PostApi.Ma.MaOrderSendProductsApi;
import com.brisario.app.http.PostApi.Ma.MaWareOrdersWaitDeliverApi;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.model.ma.MaOrdersManagerBean;
import com.brisario.app.ui.manager.adapter.MaConfirmWeightAdapter;
import com.brisario.app.ui.manager.adapter.MaWareOrdersWaitSendAdapter;
import com.brisario.app.utils.basic.DialogManager;
import com.brisario.app.view.EmptyLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.StringUtils;
import com.selnero.lib.view.RvDecoration;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 待发货
 */
public class MaWareOrdersWaitSendActivity extends BaseActivity {

    @BindView(R.id.rv_activity_ma_orders_wait_send)
    RecyclerView rvActivityMaOrdersWaitSend;
    @BindView(R.id.empty)
    EmptyLayout empty;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Page asked for by the next initData call, starting at 1; onSafeSuccess reads it again when
     * the reply arrives to choose between replacing and appending rows.
     */
    private int page = 1;
    private MaWareOrdersWaitSendAdapter maOrdersWaitSendAdapter;
    /**
     * Adapter index of the row whose confirm-weight view was last tapped.
     */
    private int sendPosition;
    /**
     * Id of the order whose weights were last submitted. The send reply removes the row with
     * this id.
     */
    private String sendOrderId;

    /**
     * Builds the launch intent from the application context, so a caller needs no Context of its
     * own.
     */
    public static Intent newIntent() {
        return new Intent(App.getContext(), MaWareOrdersWaitSendActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_orders_wait_send;
    }

    @Override
    protected void initView() {
        initTitle("待发货");
        empty.setContent(Empty.EMPTY_NO_DATA);
        // The adapter built here is used by every listener set in initEvent, so initEvent depends
        // on this method having run first.
        maOrdersWaitSendAdapter = new MaWareOrdersWaitSendAdapter();
        rvActivityMaOrdersWaitSend.setLayoutManager(new LinearLayoutManager(mContext));
        rvActivityMaOrdersWaitSend.setAdapter(maOrdersWaitSendAdapter);


    }

    @Override
    protected void initData() {
        // Sends the list request for the current page; the reply is handled in onSafeSuccess,
        // where page decides whether rows replace or extend the list.
        doHttpDeal(new MaWareOrdersWaitDeliverApi(page));
    }

    @Override
    protected void initEvent() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the reply replace the adapter data, so a refresh
                // drops rows that are no longer waiting.
                MaWareOrdersWaitSendActivity.this.page = 1;
                initData();
            }
        });

        maOrdersWaitSendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before the request, so the reply is appended below the rows
                // already shown.
                MaWareOrdersWaitSendActivity.this.page++;
                initData();
            }
        }, rvActivityMaOrdersWaitSend);


        maOrdersWaitSendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns early when CommonUtils reports a fast double click on this view, so one
                // quick double tap does not open two dialogs.
                if (CommonUtils.isFastDoubleClick(view)) {
                    return;
                }
                // Captured at click time to pick the tapped order.
                sendPosition = position;
                // position indexes the adapter data directly, and the cast expects every row to be
                // a MaOrdersManagerBean.
                MaOrdersManagerBean bean = (MaOrdersManagerBean) maOrdersWaitSendAdapter.getData().get(position);
                // Only the confirm-weight view acts; taps on any other child view fall through
                // with no effect.
                if (view.getId() == R.id.tv_item_ma_orders_wait_send) {
                    //确认重量
                    showConfirmWeightDialog(bean);

                    return;
                }

            }
        });
    }


    @Override
    public void onSafeSuccess(String api, String result) {
        super.onSafeSuccess(api, result);
        switch (api) {
            case "deliver/qryOrderDeliverInfo":
                smartRefresh.finishRefresh();
                BaseBeans<MaOrdersManagerBean> maBaseBeans2 = jsonToList(result, MaOrdersManagerBean.class);
                // A total of zero shows the empty view and ends loading, leaving any rows already
                // in the adapter untouched.
                if (maBaseBeans2.getTotal() == 0) {
                    empty.show();
                    maOrdersWaitSendAdapter.loadMoreEnd();
                } else {
                    empty.hide();
                    // Page 1 replaces the whole list, while any later page appends to it.
                    if (page == 1) {
                        maOrdersWaitSendAdapter.setNewData(maBaseBeans2.getData());
                    } else {
                        maOrdersWaitSendAdapter.addData(maBaseBeans2.getData());
                    }

                    // Paging stops once the rows held reach the server total or a page comes back
                    // empty. For example, with a
                    // total of 25 and 10 rows per page, the third page brings the adapter to 25
                    // and loadMoreEnd fires.
                    if (maOrdersWaitSendAdapter.getData().size() >= maBaseBeans2.getTotal() || maBaseBeans2.getData().isEmpty()) {
                        maOrdersWaitSendAdapter.loadMoreEnd();
                    } else {
                        maOrdersWaitSendAdapter.loadMoreComplete();
                    }
                }
                break;
            case "deliver/editOrderDeliverGoods":
                //订单列表减少该条
                showSendSucDialog();
                // Matching by id rather than by sendPosition still finds the sent order if the
                // list changed between the tap and this reply; only the first match is removed.
                for (int i = 0; i < maOrdersWaitSendAdapter.getData().size(); i++) {
                    MaOrdersManagerBean sent = (MaOrdersManagerBean) maOrdersWaitSendAdapter.getData().get(i);
                    // The numeric id is joined with "" so it compares as text with sendOrderId,
                    // which was built the same way.
                    if ((sent.getId() + "").equals(sendOrderId)) {
                        maOrdersWaitSendAdapter.remove(i);
                        break;
                    }
                }
                // Passes whether the list is now empty, so removing the last row brings up the
                // empty view.
                empty.show(maOrdersWaitSendAdapter.getItemCount() == 0);
                break;
        }
    }

    //确认重量
    private void showConfirmWeightDialog(MaOrdersManagerBean maOrdersManagerBean) {

        // A new dialog and adapter are built on each tap, so the sheet only ever holds this
        // order's goods.
        final BottomSheetDialog dialog = new BottomSheetDialog(mContext);
        dialog.setContentView(R.layout.dialog_confirm_weight);
        TextView dialog_weight_order_number_tv = dialog.findViewById(R.id.dialog_weight_order_number_tv);
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);

        dialog_weight_order_number_tv.setText(maOrdersManagerBean.getOrderCode());

        MaConfirmWeightAdapter maConfirmWeightAdapter = new MaConfirmWeightAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RvDecoration());
        recyclerView.setAdapter(maConfirmWeightAdapter);

        //开始设置数据
        maConfirmWeightAdapter.setNewData(maOrdersManagerBean.getOrderGoodsList());

        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.dialog_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<OrderGoodsListBean> data = maConfirmWeightAdapter.getData();
                //检查重量非空
                try {
                    // Each weight must be non-null, non-blank and parse to a number above zero;
                    // for example "0" or "  " shows the empty-weight toast and stops, while "1.5"
                    // passes. An empty goods list passes straight through.
                    for (int i = 0; i < data.size(); i++) {
                        OrderGoodsListBean orderGoodsListBean = data.get(i);
                        if (orderGoodsListBean.getWeight() == null || orderGoodsListBean.getWeight().trim().length() == 0 || Double.valueOf(orderGoodsListBean.getWeight()) <= 0) {
                            ToastUtils.showShort("重量不能为空");
                            return;
                        }
                    }
                } catch (Exception e) {
                    // A weight that does not parse as a number throws NumberFormatException and
                    // ends the click here, with a message and no request.
                    ToastUtils.showShort("请输入正确的重量");
                    return;
                }


                // 请求接口
                List<String> orderGoodsIdList = new ArrayList<>();
                List<String> weightList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    orderGoodsIdList.add(data.get(i).getId() + "");
                    weightList.add(data.get(i).getWeight());
                }
                // Stored before the request because the send reply in onSafeSuccess uses it to
                // find the row to remove; a second confirm before that reply overwrites it.
                sendOrderId = maOrdersManagerBean.getId() + "";
                doHttpDeal(new MaOrderSendProductsApi(maOrdersManagerBean.getId() + "", StringUtils.paramList(orderGoodsIdList), StringUtils.paramList(weightList)));
                // The sheet closes as soon as the request is sent, without waiting for the reply.
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void showSendSucDialog() {
        DialogManager.show2btn(this, "备货成功,请到PC端打印出货单", false, true).show();
    }

}
