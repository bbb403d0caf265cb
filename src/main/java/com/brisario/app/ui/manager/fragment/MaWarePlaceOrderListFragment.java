/*
 * Shows a paged list of warehouse orders in one of two modes set by the type argument: 0 loads
 * orders waiting to be accepted, and 1 loads orders waiting to ship. Both modes can be filtered by
 * the area chosen in a spinner. initView builds the adapter and requests the area list. initData
 * sends the list request for the current page and deptId, and every response returns through
 * onSafeSuccess, which branches on the request's type string. Row buttons place a call, accept,
 * reject or confirm weights; accept and reject use the same request class, so the clickType field
 * picks the success message. The page, deptId and isFirst fields are shared by the refresh,
 * paging, spinner and response paths.
 */
package com.brisario.app.ui.manager.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.enums.Empty;
import com.brisario.app.http.PostApi.Ma.MaWareEditShipmentsApi;
import com.brisario.app.http.PostApi.Ma.MaWarePOCheckApi;
import com.brisario.app.http.PostApi.Ma.MaWareWaitOrderListApi;
import com.brisario.app.http.PostApi.Ma.MaWareWaitShipmentListApi;
import com.brisario.app.http.PostApi.WarehouseListApi;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.model.WarehouseBean;
import com.brisario.app.model.ma.MaPlaceOrderBean;
import com.brisario.app.ui.DialogUtils;
import com.brisario.app.ui.manager.adapter.MaWareConfirmWeightDialogAdapter;
import com.brisario.app.ui.manager.adapter.MaWarePlaceOrderAdapter;
import com.brisario.app.ui.manager.adapter.SpinnerAdapter2;
import com.brisario.app.utils.basic.DialogManager;
import com.brisario.app.view.EmptyLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.selnero.lib.rxbus.Event;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.view.RvDecoration;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaWarePlaceOrderListFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView rvFragmentOrderList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.empty)
    EmptyLayout empty;
    @BindView(R.id.spinner)
    Spinner mSpinnerSimple;
    /**
     * Page to request next. Refresh, a spinner choice, a shipment success and a bus reload all
     * reset it to 1, and load-more increments it; onSafeSuccess uses page == 1 to choose between
     * replacing and appending rows.
     */
    private int page = 1;

    private MaWarePlaceOrderAdapter orderListAdapter;
    private int type;//加入参数 0待接单 1待发货

    /**
     * Remembers whether the last order operation was accept or reject, so the shared success
     * branch in onSafeSuccess can show the matching toast.
     */
    private int clickType = R.id.tv_item_ma_orders_wait_sale_agree;
    @BindView(R.id.spinnerLayout)
    View spinnerLayout;
    /**
     * Area filter sent with both list requests; 0 is the starting value and also the deptId of the
     * all-areas entry that initSpinner puts first.
     */
    private long deptId = 0;


    /**
     * Stores the list mode in the arguments for initView to read back as type, so a fragment made
     * with the plain constructor has no arguments to read.
     */
    public static BaseFragment newFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        MaWarePlaceOrderListFragment fragment = new MaWarePlaceOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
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

        // Load-more advances page before fetching, so onSafeSuccess appends the result because
        // page is no longer 1.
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
                // Ignores taps that CommonUtils reports as a fast double click.
                if (CommonUtils.isFastDoubleClick(view))
                    return;
                MaPlaceOrderBean bean = orderListAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_item_ma_orders_phone://电话
                        DialogUtils.showCallDialog(mContext, ((TextView) view).getText().toString());
                        break;
                    case R.id.tv_item_ma_orders_wait_send://确定重量
                        showConfirmWeightDialog(bean);
                        break;
                    case R.id.tv_item_ma_orders_wait_sale_agree://接单
                        clickType = R.id.tv_item_ma_orders_wait_sale_agree;
                        // Accept is sent only when at least one line has a non-zero sum; each
                        // line's id and sum then go out as id/num pairs.
                        if (getNumberResult(bean.getOrderGoodsList())){
                            List<Map<String,String>> list = getMapToString(bean.getOrderGoodsList());
                            doHttpDeal(new MaWarePOCheckApi(bean.getOrderId()+"",list));
                        }else {
                            ToastUtils.showShort("数量不能都为零");
                        }

                        break;
                    case R.id.tv_item_ma_orders_wait_sale_stop://驳回
                        // Set here, before the dialog sends anything, because the response handler
                        // reads it to pick the toast.
                        clickType = R.id.tv_item_ma_orders_wait_sale_stop;
                        showMaOrdersWaitRefuse(bean);
                        break;
                }
            }
        });

    }

    /**
     * 订单 待接单-驳回 弹出框
     */
    private void showMaOrdersWaitRefuse(MaPlaceOrderBean bean) {
        final Dialog dialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_ma_ware_refuse);
        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(view -> dialog.dismiss());
        EditText reasonEd = dialog.findViewById(R.id.dialog_input2_et);
        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(
                view -> {
                    String reason = reasonEd.getText().toString();
                    // A blank reason is sent as null rather than as an empty string.
                    if (TextUtils.isEmpty(reason)) {
                        reason = null;
                    }
                    // Reject uses the constructor that takes a reason string, while accept uses
                    // the one that takes the goods list.
                    doHttpDeal(new MaWarePOCheckApi(bean.getOrderId() + "", reason));
                    dialog.dismiss();
                });
        ((TextView) dialog.findViewById(R.id.tv_dialog_ma_order_username)).setText(bean.getUserName());
        ((TextView) dialog.findViewById(R.id.tv_dialog_ma_order_marketname)).setText(bean.getDeptName());
    }


    /**
     * 待发货-确定重量
     */
    private void showConfirmWeightDialog(final MaPlaceOrderBean data) {
        // Lists the order's goods, checks that each shown line has a positive weight, then sends
        // the id/weight pairs as the shipment edit.
        final BottomSheetDialog dialog = new BottomSheetDialog(mContext);
        dialog.setContentView(R.layout.dialog_confirm_weight);
        TextView mOrderNumberText = dialog.findViewById(R.id.dialog_weight_order_number_tv);
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        mOrderNumberText.setText(data.getOrderCode());
        List<OrderGoodsListBean> orderDetailList = data.getOrderGoodsList();
        List<OrderGoodsListBean> orderDetailList2 = new ArrayList<>();
        // Lines with goodsNumber 0 are left out, so they get no weight entry and are not in the
        // request; for example, quantities 5, 0 and 2 show two rows.
        for (int i = 0; i < orderDetailList.size(); i++) {
            if (orderDetailList.get(i).getGoodsNumber() != 0) {
                orderDetailList2.add(orderDetailList.get(i));
            }
        }
        final MaWareConfirmWeightDialogAdapter adapter = new MaWareConfirmWeightDialogAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RvDecoration());
        recyclerView.setAdapter(adapter);
        adapter.setNewData(orderDetailList2);
        // 取消
        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // 确定
        dialog.findViewById(R.id.dialog_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Weights are read from the adapter's rows at the moment confirm is pressed.
                List<OrderGoodsListBean> mData = adapter.getData();
                try {
                    for (int i = 0; i < mData.size(); i++) {
                        // Every row needs a non-blank weight that parses to more than 0, and one
                        // bad row stops the whole request; for example, weights "2.5" and "0" show
                        // the toast and send nothing.
                        if (mData.get(i).getWeight() == null || mData.get(i).getWeight().trim().length() == 0 || Double.valueOf(mData.get(i).getWeight()) <= 0) {
                            ToastUtils.showShort("重量不能为空");
                            return;
                        }
                    }
                } catch (Exception e) {
                    // A weight that is not a number makes Double.valueOf throw, and the catch ends
                    // the click with no toast while the sheet stays open.
                    return;
                }

                List<Map<String, String>> list = new ArrayList<>();
                for (int i = 0; i < mData.size(); i++) {
                    Map<String, String> map = new HashMap<>();
                    map.put("id", mData.get(i).getId() + "");
                    map.put("weight", mData.get(i).getWeight());
                    list.add(map);
                }
                Gson gson = new Gson();
                gson.toJson(list);
                // Success for this request reloads page 1 directly in onSafeSuccess.
                doHttpDeal(new MaWareEditShipmentsApi(data.getOrderId() + "", list));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void initView() {
        // Subscribes to bus number 11, the same number posted after accept or reject; rxEvent
        // handles what arrives.
        subscribeBus(11);
        empty.setContent(Empty.EMPTY_ORDERS);
        // getArguments() holds the type only when the fragment came from newFragment.
        type = getArguments().getInt("type");
        orderListAdapter = new MaWarePlaceOrderAdapter(type);
        rvFragmentOrderList.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragmentOrderList.setAdapter(orderListAdapter);
        // The area list is fetched once here, and its response decides whether the spinner row is
        // shown.
        doHttpDeal(new WarehouseListApi());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ma_order_list;
    }

    @Override
    protected void initData() {
        // A type other than 0 or 1 sends nothing, so the list stays as it is.
        if (type == 0) {
            doHttpDeal(new MaWareWaitOrderListApi(page, deptId));
        } else if (type == 1) {
            doHttpDeal(new MaWareWaitShipmentListApi(page, deptId));
        }
    }

    @Override
    public void onSafeSuccess(String type, String response) {
        // Every response, including the operation and area ones, stops the pull-to-refresh
        // indicator.
        smartRefresh.finishRefresh();
        BaseBeans<MaPlaceOrderBean> beans = null;
        // The type parameter hides the field, so the field is reached as this.type in the log
        // line.
        switch (type) {
            // 待接单列表 待发货列表
            case "regionOrder/qryWaitingOrderInfo":
            case "regionOrder/qryWaitingShipmentsInfo":
                KLog.e("type= " + this.type + "--->" + response);
                beans = jsonToList(response, MaPlaceOrderBean.class);
                // A total of 0 clears the rows, shows the empty view and closes paging, then
                // returns.
                if (beans.getTotal() == 0) {
                    empty.show();
                    orderListAdapter.setNewData(new ArrayList<>());
                    orderListAdapter.loadMoreEnd();
                    return;
                } else {
                    empty.hide();
                }
                // Page 1 replaces the rows, and later pages append to them.
                if (page == 1) {
                    orderListAdapter.setNewData(beans.getData());
                } else {
                    orderListAdapter.addData(beans.getData());
                }
                // Paging closes once the loaded row count equals the server total; for example,
                // total 25 with 20 rows loaded keeps load-more open, and the page that brings it
                // to 25 closes it.
                if (orderListAdapter.getData().size() == beans.getTotal()) {
                    orderListAdapter.loadMoreEnd();
                } else {
                    orderListAdapter.loadMoreComplete();
                }

                break;
            // 接单 驳回
            case "deliver/whrOperateOrder":
                ToastUtils.showShort(clickType == R.id.tv_item_ma_orders_wait_sale_agree ? "接单成功" : "驳回成功");
                // Instead of reloading here, posts bus event 11 with no payload; the reload
                // happens in rxEvent when an event carries result code 0.
                postRxBus(11, null);
                break;
            // 发货
            case "regionOrder/editOrderShipmentsInfo":
                ToastUtils.showShort("发货成功");
                // Shipment success rebuilds the list from the first page directly.
                page = 1;
                initData();
                break;
            case "orderWarehouseRecord/getDeptInfo":
                BaseBeans<WarehouseBean> beans1 = jsonToList(response,WarehouseBean.class);
                // The spinner row is shown only for a non-null, non-empty area list; with none, no
                // filter is offered and deptId keeps its value.
                boolean flex = beans1.getData()!=null && beans1.getData().size()>0;
                spinnerLayout.setVisibility(flex?View.VISIBLE:View.GONE);
                if (flex){
                    initSpinner(beans1.getData());
                }
                break;
        }
    }

    /**
     * True while the next onItemSelected callback should be ignored; initSpinner sets it and the
     * listener clears it.
     */
    private boolean isFirst = false;
    private SpinnerAdapter2 mSpinnerAdapter;
    private void initSpinner(ArrayList<WarehouseBean> data) {
        WarehouseBean bean = new WarehouseBean();
        bean.setDeptId(0);
        bean.setDeptName("所有区域");
        // Inserts an all-areas entry with deptId 0 at index 0 of the list passed in, so spinner
        // positions match indexes in data.
        data.add(0,bean);

        // Skips the next selection callback, which Spinner can deliver on its own after data is
        // set, so filling the spinner does not send an extra list request.
        isFirst = true;
        // The adapter, drop-down sizing and listener are set up only on the first call; later
        // calls only swap the data.
        if (mSpinnerAdapter==null) {
            //设置弹窗宽度
            mSpinnerSimple.setDropDownWidth(ConvertUtils.dp2px(180));
            //设置弹窗偏移
            mSpinnerSimple.setDropDownHorizontalOffset(150);
            mSpinnerSimple.setDropDownVerticalOffset(160);
            mSpinnerAdapter = new SpinnerAdapter2(data, getContext());
            mSpinnerSimple.setAdapter(mSpinnerAdapter);

            mSpinnerSimple.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // A real user choice sets the filter, rewinds to page 1 and reloads.
                    if (!isFirst) {
                        deptId = data.get(position).getDeptId();
                        page = 1;
                        initData();
                    } else {
                        isFirst = false;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }else{
            mSpinnerAdapter.setNewData(data);
        }
    }

    @Override
    public void rxEvent(Event event) {
        // Only events with result code 0 reload the list; other events are ignored.
        if (event.getResultCode() == 0) {
            page = 1;
            initData();
        }
    }

    /**
     * Builds one id/num map per goods line, zero sums included, for the accept request.
     */
    private List<Map<String, String>> getMapToString(List<OrderGoodsListBean> list) {
        List<Map<String, String>> newList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("id", list.get(i).getId() + "");
            map.put("num", list.get(i).getSum());
            newList.add(map);
        }
        return newList;
    }

    /**
     * Returns true only if the list is non-empty and at least one sum, parsed with
     * Integer.parseInt, is non-zero. For example, sums "0" and "0" give k = 2, equal to the size,
     * so the result is false, while "0" and "3" give k = 1, so it is true. A single line returns
     * false only when its sum is 0.
     */
    private boolean getNumberResult(List<OrderGoodsListBean> list) {
        if (list.size() > 0) {
            List<Integer> newList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                newList.add(Integer.parseInt(list.get(i).getSum()));
            }
            //判断list中的数字是否都是0
            boolean result = true;
            if (newList.size() > 1) {
                int k = 0;
                for (int j = 0; j < newList.size(); j++) {
                    if (newList.get(j) == 0) {
                        k = k + 1;
                    }
                }
                if (newList.size() == k) {
                    result = false;
                } else {
                    result = true;
                }
            } else {
                if (newList.get(0) == 0) {
                    result = false;
                }
            }
            return result;
        } else {
            return false;
        }
    }
}
