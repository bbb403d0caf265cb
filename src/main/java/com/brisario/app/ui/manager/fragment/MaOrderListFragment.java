/*
 * Requests sales areas once in initView and, if any come back, fills a spinner headed by an "all
 * areas" entry. initData chooses one of three MaOrdersApi forms from the search code and the
 * selected area. Each list reply either replaces or extends the rows and reports the total to the
 * hosting activity. Refund approval runs as two requests chained through mStatus and mMaOrderBean:
 * the review reply starts the refund only when the user agreed.
 */
package com.brisario.app.ui.manager.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.brisario.app.http.PostApi.Ma.MaConfirmRefundApi;
import com.brisario.app.http.PostApi.Ma.MaExamineOrderApi;
import com.brisario.app.http.PostApi.Ma.MaOrdersApi;
import com.brisario.app.http.PostApi.Ma.SaleAreasApi;
import com.brisario.app.model.ma.DeptBean;
import com.brisario.app.model.ma.MaOrderBean;
import com.brisario.app.ui.DialogUtils;
import com.brisario.app.ui.manager.activity.leader.MaOrderDetailActivity;
import com.brisario.app.ui.manager.activity.leader.MaOrderTrackingActivity;
import com.brisario.app.ui.manager.adapter.MaOrderListAdapter;
import com.brisario.app.ui.manager.adapter.SpinnerAdapter;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 订单跟踪的一个状态页。type 是订单状态（1 待收款 … 8），列表可按区域筛选或按经纪商编号搜索，
 * 每次加载后把总数报给 MaOrderTrackingActivity 的标签标题。
 */
public class MaOrderListFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView rvFragmentOrderList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.empty)
    EmptyLayout empty;
    @BindView(R.id.spinner)
    Spinner mSpinnerSimple;
    @BindView(R.id.spinnerLayout)
    View spinnerLayout;
    /**
     * 搜索栏
     */
    @BindView(R.id.fragment_search_lay)
    View mSearchLay;
    @BindView(R.id.fragment_search_et)
    EditText mSearchEt;

    private MaOrderListAdapter orderListAdapter;
    /**
     * One-based page. Load-more raises it before the request, and every refresh path sets it back
     * to 1 so the reply replaces the list.
     */
    private int page = 1;
    /**
     * Order status of this tab, read from the arguments. It is given to the adapter, sent with
     * every request and passed to refreshTitle and the detail page.
     */
    private int type;
    /**
     * -1 表示所有区域，也是 initSpinner 加入的“所有区域”一项的 id
     */
    private long deptId = -1;
    /**
     * 搜索的经纪商编号，空表示不按编号查
     */
    private String code = "";
    private SpinnerAdapter mSpinnerAdapter;
    /**
     * 设置数据后 Spinner 会先选中第一项，这一次不重新加载
     */
    private boolean isFirst;
    /**
     * Row whose review button was tapped last. The review reply reads it again to start the
     * refund, so it must still name the same order at that point.
     */
    private MaOrderBean mMaOrderBean;
    /**
     * 1 when the refund was approved, 2 when it was refused; only 1 makes the review reply go on
     * to the refund request.
     */
    private int mStatus;
    /**
     * Request code for the detail page; an OK result from it reloads the list.
     */
    public static final int REQUESTCODE_ORDER_DETAIL = 2;

    public static BaseFragment newFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        MaOrderListFragment fragment = new MaOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ma_order_track_list;
    }

    @Override
    protected void initView() {
        empty.setContent(Empty.EMPTY_ORDERS);
        // Requires the arguments set by newFragment; the type must be read before the adapter is
        // built with it.
        type = getArguments().getInt("type");
        orderListAdapter = new MaOrderListAdapter(type);
        rvFragmentOrderList.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragmentOrderList.setAdapter(orderListAdapter);

        // Areas load without a progress dialog; the reply decides whether the spinner row is
        // shown.
        SaleAreasApi api = new SaleAreasApi();
        api.setShowProgress(false);
        doHttpDeal(api);
    }

    @Override
    protected void initData() {
        // A search code takes precedence over an area, and an area over no filter. With code "A12"
        // and deptId 7, only the code is sent; clearing the search brings the area filter back.
        if (code.length() > 0) {
            doHttpDeal(new MaOrdersApi(page, type, code));
        } else if (deptId != -1) {
            doHttpDeal(new MaOrdersApi(page, type, deptId));
        } else {
            doHttpDeal(new MaOrdersApi(page, type));
        }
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
        orderListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                initData();
            }
        }, rvFragmentOrderList);
        orderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MaOrderBean bean = orderListAdapter.getData().get(position);
                // 从订单跟踪打开：待收款(1) 的详情可去修改订单价格
                startActivityForResult(MaOrderDetailActivity.newIntent(type, bean.getId(), MaOrderDetailActivity.ORDER_LIST), REQUESTCODE_ORDER_DETAIL);
            }
        });
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (CommonUtils.isFastDoubleClick(view))
                    return;
                mMaOrderBean = orderListAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.item_ma_order_tel_tv:
                        // The number to call is taken from the text of the tapped view itself.
                        DialogUtils.showCallDialog(mContext, ((TextView) view).getText().toString());
                        break;
                    // 退款页：同意先审核，审核成功后再走退款接口；拒绝只审核
                    case R.id.item_ma_order_agree_pay_tv:
                        // mStatus is set before the request so the reply knows which button was
                        // pressed.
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
        mSearchEt.setOnEditorActionListener((tv, actionId, event) -> {
            // Reacts to the keyboard's search action or to an Enter key event.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // For a key event only the release counts, so one Enter press does not search
                // twice.
                if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                    // 清空后再搜索即回到不按编号的列表
                    code = mSearchEt.getText().toString().trim();
                    page = 1;
                    initData();
                    hideSoftKeyboard();
                }
                return true;
            }
            return false;
        });
    }

    @Override
    public void onSafeSuccess(String apiName, String result) {
        // Any successful reply ends a running pull-to-refresh, whichever request it answers.
        smartRefresh.finishRefresh();
        switch (apiName) {
            case "userHome/qryOrderTrackingInfo":
                BaseBeans<MaOrderBean> baseBeans = jsonToList(result, MaOrderBean.class);
                // The total is reported only when the host is MaOrderTrackingActivity, so the
                // fragment can sit in another activity without a cast error.
                if (getActivity() instanceof MaOrderTrackingActivity) {
                    ((MaOrderTrackingActivity) getActivity()).refreshTitle(baseBeans.getTotal(), type);
                }
                // A total of 0 clears the rows, shows the empty view and ends load-more.
                if (baseBeans.getTotal() == 0) {
                    orderListAdapter.setNewData(null);
                    empty.show();
                    orderListAdapter.loadMoreEnd();
                } else {
                    empty.hide();
                    if (page == 1) {
                        orderListAdapter.setNewData(baseBeans.getData());
                    } else {
                        orderListAdapter.addData(baseBeans.getData());
                    }
                    // Load-more ends when the held rows equal the total. With a total of 23,
                    // holding 23 rows ends it and holding 20 keeps it active.
                    if (orderListAdapter.getData().size() == baseBeans.getTotal()) {
                        orderListAdapter.loadMoreEnd();
                    } else {
                        orderListAdapter.loadMoreComplete();
                    }
                }
                break;
            case "waitingPayment/queryDeptInfo":
                BaseBeans<DeptBean> deptBeans = jsonToList(result, DeptBean.class);
                // A null or empty area list hides the whole spinner row.
                boolean hasData = deptBeans.getData() != null && deptBeans.getData().size() > 0;
                spinnerLayout.setVisibility(hasData ? View.VISIBLE : View.GONE);
                if (hasData) {
                    initSpinner(deptBeans.getData());
                }
                break;
            case "refund/editFunctionaryRefunInfo":
                if (mStatus == 1) {
                    // This is the second step of approval. The refund request uses the order's
                    // orderId, turned into a string, not the row id used for the review.
                    doHttpDeal(new MaConfirmRefundApi(mMaOrderBean.getOrderId() + ""));
                } else {
                    ToastUtils.showShort("操作成功");
                    page = 1;
                    // A refusal needs no refund, so the list reloads right after the review.
                    initData();
                }
                break;
            case "pay/refund":
                ToastUtils.showShort("操作成功");
                page = 1;
                initData();
                break;
        }
    }

    private void initSpinner(final ArrayList<DeptBean> data) {
        // The "all areas" entry uses -1, the same value deptId starts with, and is inserted at
        // index 0 of the received list.
        DeptBean bean = new DeptBean();
        bean.setDept_id(-1);
        bean.setDept_name("所有区域");
        data.add(0, bean);
        isFirst = true;
        // A new adapter and listener are made only on first use or when the Spinner holds another
        // adapter; otherwise the existing adapter just receives the new list.
        if (mSpinnerAdapter == null || mSpinnerSimple.getAdapter() != mSpinnerAdapter) {
            mSpinnerSimple.setDropDownWidth(ConvertUtils.dp2px(180));
            mSpinnerAdapter = new SpinnerAdapter(data, getContext());
            mSpinnerSimple.setAdapter(mSpinnerAdapter);
            mSpinnerSimple.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (!isFirst) {
                        // Picking "all areas" sets deptId back to -1, which returns initData to
                        // the unfiltered request unless a search code is set.
                        deptId = data.get(position).getDept_id();
                        page = 1;
                        initData();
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
        // Only an OK result from the order detail page reloads, from page 1 with the current
        // filters.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUESTCODE_ORDER_DETAIL) {
            page = 1;
            initData();
        }
    }
}
