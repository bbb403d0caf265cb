/*
 * Shows one of three paged order lists for warehouse staff, chosen by the integer type argument,
 * and drives the stock-out and return actions on them. initData picks the request for the current
 * type and page. onSafeSuccess routes each response by its request key: it fills or extends the
 * adapter, updates the empty view and load-more state, and reloads page 1 after a successful
 * action. The page, type and deptId fields are shared by the refresh, load-more, spinner and
 * action paths, so each path resets page to 1 before reloading from scratch. For type 0 an area
 * list is fetched first and shown in a spinner that filters the list.
 */
package com.brisario.app.ui.manager.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.brisario.app.http.PostApi.Ma.MaOrderSendProductsApi;
import com.brisario.app.http.PostApi.Ma.MaWareOrderSalesReturnApi;
import com.brisario.app.http.PostApi.Ma.MaWareOrdersReturnProductsApi;
import com.brisario.app.http.PostApi.Ma.MaWareOrdersWaitDeliverApi;
import com.brisario.app.http.PostApi.Ma.SaleAreasApi;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.model.ma.DeptBean;
import com.brisario.app.model.ma.MaOrdersManagerBean;
import com.brisario.app.model.pay.TabNumBean;
import com.brisario.app.ui.manager.adapter.MaConfirmWeightAdapter;
import com.brisario.app.ui.manager.adapter.MaWareOrdersAdapter;
import com.brisario.app.ui.manager.adapter.SpinnerAdapter;
import com.brisario.app.utils.basic.DialogManager;
import com.brisario.app.view.EmptyLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.StringUtils;
import com.selnero.lib.view.RvDecoration;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.selnero.rxretrofit.utils.sign.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class MaWareOrderListFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView rvFragmentOrderList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.empty)
    EmptyLayout empty;
    @BindView(R.id.spinnerLayout)
    View spinnerLayout;
    @BindView(R.id.spinner)
    Spinner mSpinnerSimple;

    private MaWareOrdersAdapter orderListAdapter;
    /**
     * Current page number, starting at 1. Refresh, a spinner change, a successful action and a
     * matching activity result reset it to 1; load-more increments it before requesting.
     */
    private int page = 1;
    /**
     * List kind from the arguments. 0 requests the wait-deliver list with an optional area filter,
     * 1 makes no request and shows the empty view, and 2 requests the return-products list; any
     * other value loads nothing.
     */
    private int type;
    /**
     * Selected area id, where -1 means no filter; the spinner's prepended entry carries -1, so
     * choosing it clears the filter again.
     */
    private long deptId = -1;//区域Id
    private SpinnerAdapter mSpinnerAdapter;
    /**
     * Set when the spinner list is installed, so the first selection callback, which Spinner fires
     * without user input, does not trigger a reload.
     */
    private boolean isFirst;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ma_order_list;
    }

    /**
     * The type is read back from these arguments in initView, so the fragment must be created here
     * or given an equivalent bundle.
     */
    public static BaseFragment newFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);

        BaseFragment fragment = new MaWareOrderListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initView() {
        this.empty.setContent(Empty.EMPTY_ORDERS);
        type = getArguments().getInt("type");

        orderListAdapter = new MaWareOrdersAdapter(type);
        rvFragmentOrderList.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragmentOrderList.setAdapter(orderListAdapter);

        // Only the type 0 list has an area filter, so only it fetches areas; the spinner is filled
        // when that response arrives.
        if (type == 0) {
            SaleAreasApi api = new SaleAreasApi();
            api.setShowProgress(false);
            doHttpDeal(api);
        }
    }

    @Override
    protected void initEvent() {
        //刷新监听
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting from page 1 makes onSafeSuccess replace the rows instead of appending
                // them.
                page = 1;
                initData();
            }
        });

        //加载更多
        orderListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, so onSafeSuccess sees a page above 1
                // and appends.
                page++;
                initData();
            }
        }, rvFragmentOrderList);


        //条目点击事件
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps repeated too quickly are dropped so that one action is not sent twice.
                if (CommonUtils.isFastDoubleClick(view))
                    return;

                MaOrdersManagerBean bean = orderListAdapter.getData().get(position);
                // Built on every tap but sent only by the return-handling and stock-out-complete
                // buttons, which set different statuses on it.
                MaWareOrderSalesReturnApi api = new MaWareOrderSalesReturnApi("" + bean.getId(),
                        bean.getOrderGoodsList());

                switch (view.getId()) {
                    //去出仓库
                    case R.id.tv_item_ma_orders_wait_send:
                        // Stocking out needs a weight for each item first, so it goes through the
                        // bottom-sheet dialog instead of a direct request.
                        showConfirmWeightDialog(bean);
                        break;
                    //退货处理
                    case R.id.tv_item_ma_orders_sale_return:
                        api.setStatus(11);
                        // Status 11 needs a reason, taken from the bean's mark; with a null or
                        // empty mark a toast is shown and nothing is sent.
                        if (!TextUtils.isEmpty(bean.getMark())) {
                            api.setReason(bean.getMark());
                        } else {
                            ToastUtils.showLong("请输入驳回原因！");
                            return;
                        }
                        doHttpDeal(api);
                        break;
                    //出仓完成
                    case R.id.tv_item_ma_orders_receive_complete:
                        api.setStatus(12);
                        DialogManager.show2btn(mContext, "温馨提示",
                                "请核对重量及件数，\n一旦错误会影响支付价格！", true,true, new DialogManager.OnResultListener() {
                                    @Override
                                    public void onResult(boolean value) {
                                        if (value) {//确认，，
                                            // cNum counts items with a positive return count, and
                                            // any failing item aborts the whole submission with a
                                            // toast. Example: goods number 3, return count 2,
                                            // weight "1.5" and return weight 1.0 passes and is
                                            // counted; a return weight of 2.0 or 0 stops the loop.
                                            int cNum = 0;
                                            for (OrderGoodsListBean b : bean.getOrderGoodsList()) {
                                                int countNum = b.getReturns2ServerNum();//工厂实退  件数
                                                double counWeight = b.getReturn2ServerWeight();//工厂实退  重量
                                                if (countNum > b.getGoodsNumber()) {
                                                    ToastUtils.showLong("退货数量不能大于申请数量");
                                                    return;
                                                }

                                                if (countNum > 0) {
                                                    cNum++;
                                                    if (counWeight <= 0) {
                                                        ToastUtils.showShort("退货重量不能等于0哦");
                                                        return;
                                                    }
                                                    if (counWeight > StringUtil.toDouble(b.getWeight())) {
                                                        ToastUtils.showShort("退货重量不能大于申请重量");
                                                        return;
                                                    }
                                                }
                                            }

                                            // A request goes out only when at least one item has a
                                            // return count. All-zero counts on a non-empty list
                                            // give a toast, and an empty goods list does nothing.
                                            if (cNum > 0) {
                                                doHttpDeal(api);
                                            } else if (cNum == 0 && bean.getOrderGoodsList().size() > 0) {
                                                ToastUtils.showShort("退货数量不能全为零哦");
                                            }
                                        }
                                    }
                                });
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        if (type == 0) {//待出货
            loadData();
        } else if (type == 1) {
            // Type 1 has no request, so it only settles the refresh, the empty view and the
            // load-more state.
            smartRefresh.finishRefresh();
            empty.show();
            orderListAdapter.loadMoreEnd();
        } else if (type == 2) {
            doHttpDeal(new MaWareOrdersReturnProductsApi(page));
        }
    }

    private void loadData() {
        // Without a chosen area the request carries no area id; otherwise the selected deptId is
        // sent with the page.
        if (deptId == -1) {
            doHttpDeal(new MaWareOrdersWaitDeliverApi(page));
        } else {
            doHttpDeal(new MaWareOrdersWaitDeliverApi(page, deptId));
        }
    }

    @Override
    public void onSafeSuccess(String key, String json) {
        // The refresh indicator is stopped for every response key, including action results.
        smartRefresh.finishRefresh();
        switch (key) {
            case "deliver/qryOrderDeliverInfo"://  待出货 列表
            case "refund/qryOrderReturnDisposeInfo"://退货处理列表
                KLog.e(json);
                BaseBeans<MaOrdersManagerBean> beans = jsonToList(json, MaOrdersManagerBean.class);
                TabNumBean tabBadgeList = new TabNumBean();
                tabBadgeList.id = type;
                tabBadgeList.num = beans.getTotal();
                // Publishes the list total, tagged with this fragment's type, on bus event 19; it
                // is sent even when the total is zero.
                postRxBus(19, tabBadgeList);

                // A zero total replaces the list with an empty one on any page, so old rows do not
                // stay under the empty view.
                if (beans.getTotal() == 0) {
                    orderListAdapter.setNewData(new ArrayList<MaOrdersManagerBean>());
                    empty.show();
                    orderListAdapter.loadMoreEnd();
                } else {
                    empty.hide();

                    ArrayList<MaOrdersManagerBean> data = beans.getData();

                    //退货处理列表，只保留有退货数量的商品
                    if (TextUtils.equals(key, "refund/qryOrderReturnDisposeInfo")) {
                        for (MaOrdersManagerBean bean : data) {
                            List<OrderGoodsListBean> orderGoodsList = bean.getOrderGoodsList();
                            if (orderGoodsList != null && orderGoodsList.size()>0){
                                List<OrderGoodsListBean> listBeans = new ArrayList<>();
                                for (OrderGoodsListBean orderGoodsListBean : orderGoodsList) {
                                    if (StringUtil.toDouble(orderGoodsListBean.getReturnsNumbers())!=0){
                                        listBeans.add(orderGoodsListBean);
                                    }
                                }
                                bean.setOrderGoodsList(listBeans);
                            }

                        }
                    }

                    // Page 1 replaces the rows; later pages append to them.
                    if (page == 1) {
                        orderListAdapter.setNewData(data);
                    } else {
                        orderListAdapter.addData(data);
                    }
                    // Load-more stops once the adapter holds as many rows as the total. Example:
                    // with a total of 25 and 10 rows per page, 10 and then 20 rows give
                    // loadMoreComplete, and 25 rows give loadMoreEnd.
                    if (orderListAdapter.getData().size() == beans.getTotal()) {
                        orderListAdapter.loadMoreEnd();
                    } else {
                        orderListAdapter.loadMoreComplete();
                    }
                }
                break;
            case "deliver/editOrderDeliverGoods":
                ToastUtils.showShort("发货成功");

                // After a successful stock-out the list reloads from page 1, and then the success
                // dialog is shown.
                page = 1;
                initData();

                showSendSucDialog();
                break;
            case "refund/editOrderBackWareHouse"://仓管出库， 仓管操作退换货
                ToastUtils.showShort("操作成功");

                page = 1;
                initData();
                break;
            case "waitingPayment/queryDeptInfo":
                BaseBeans<DeptBean> deptBeans = jsonToList(json, DeptBean.class);
                // The spinner row is shown only when at least one area comes back; otherwise it is
                // hidden.
                boolean hasData = deptBeans.getData() != null && deptBeans.getData().size() > 0;
                spinnerLayout.setVisibility(hasData ? View.VISIBLE : View.GONE);
                if (hasData) {
                    initSpinner(deptBeans.getData());
                }
                break;
            case "refund/editFunctionaryRefunInfo":
                // This action result reloads through the refresh layout, which fires the refresh
                // listener and so resets page to 1.
                smartRefresh.autoRefresh();
                break;
        }
    }

    private void initSpinner(final ArrayList<DeptBean> data) {
        // Prepends an "all areas" entry with dept id -1 to the received list itself, so position 0
        // maps back to the unfiltered request in loadData.
        DeptBean bean = new DeptBean();
        bean.setDept_id(-1);
        bean.setTotal(0);
        bean.setDept_name("所有区域");
        data.add(0, bean);
        isFirst = true;
        // The adapter and listener are created only once; later area lists only replace the
        // adapter data.
        if (mSpinnerAdapter == null) {
            // The drop-down width is converted from 180 dp, while the two offsets are passed as
            // raw pixels.
            mSpinnerSimple.setDropDownWidth(ConvertUtils.dp2px(180));
            mSpinnerSimple.setDropDownHorizontalOffset(150);
            mSpinnerSimple.setDropDownVerticalOffset(160);

            mSpinnerAdapter = new SpinnerAdapter(data, getContext());
            mSpinnerSimple.setAdapter(mSpinnerAdapter);
            mSpinnerSimple.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (!isFirst) {
                        // A user selection stores the area id and reloads from page 1 with the new
                        // filter.
                        deptId = data.get(position).getDept_id();
                        //切换区域后从第一页重新加载
                        page = 1;
                        loadData();
                    } else isFirst = false;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } else mSpinnerAdapter.setNewData(data);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 returning RESULT_OK reloads the list from page 1; other results are
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            KLog.e("已完成重新刷新");
            page = 1;
            initData();
        }
    }

    /**
     * 弹出确认重量框
     */
    private void showConfirmWeightDialog(final MaOrdersManagerBean bean) {
        final BottomSheetDialog dialog = new BottomSheetDialog(mContext);
        dialog.setContentView(R.layout.dialog_confirm_weight);

        TextView orderNumberTv = (TextView) dialog.findViewById(R.id.dialog_weight_order_number_tv);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);

        orderNumberTv.setText(bean.getOrderCode());
        // Only items with a non-zero goods number that are not flagged by isActivity are shown,
        // and only those are submitted on confirm.
        List<OrderGoodsListBean> orderGoodsList = bean.getOrderGoodsList();
        //数量为零的商品和赠品不显示
        List<OrderGoodsListBean> orderGoodsListBeans = new ArrayList<>();
        for (int i = 0; i < orderGoodsList.size(); i++) {
            if (orderGoodsList.get(i).getGoodsNumber() != 0 && !orderGoodsList.get(i).isActivity()) {
                orderGoodsListBeans.add(orderGoodsList.get(i));
            }
        }
        final MaConfirmWeightAdapter adapter = new MaConfirmWeightAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RvDecoration());
        recyclerView.setAdapter(adapter);
        adapter.setNewData(orderGoodsListBeans);

        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.dialog_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<OrderGoodsListBean> data = adapter.getData();
                // Every row must pass the weight check. The first failure stops the submission and
                // leaves the dialog open.
                for (int i = 0; i < data.size(); i++) {
                    if (!judgeWeightEmpty(data.get(i))) {
                        return;
                    }
                }

                // ids and weights are built in the same order, so the n-th weight belongs to the
                // n-th goods id.
                ArrayList<String> ids = new ArrayList<>();
                ArrayList<String> weights = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    ids.add(data.get(i).getId() + "");
                    weights.add(data.get(i).getWeight());
                }
                doHttpDeal(new MaOrderSendProductsApi("" + bean.getId(), StringUtils.paramList(ids), StringUtils.paramList(weights)));
                // The dialog closes as soon as the request is issued; the list reloads when the
                // stock-out response arrives.
                dialog.dismiss();

            }
        });

        dialog.show();
    }


    /**
     * 弹出发货成功框
     */
    private void showSendSucDialog() {
        // Has no result listener; it only tells the user the next step after stocking out.
        DialogManager.show2btn(mContext, "备货成功,请到PC端打印出货单", false, true).show();
    }


    /**
     * 校验重量是否已填写且大于0
     */
    private boolean judgeWeightEmpty(OrderGoodsListBean bean) {
        try {
            // Returns true only for a non-null, non-blank weight that parses above zero. Examples:
            // "2.5" passes; null, "" or "0" show a toast and fail; "abc" throws inside
            // Double.valueOf and fails without a toast.
            if (bean.getWeight() == null || bean.getWeight().trim().length() == 0 || Double.valueOf(bean.getWeight()) <= 0) {
                ToastUtils.showShort("重量不能为空");
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
