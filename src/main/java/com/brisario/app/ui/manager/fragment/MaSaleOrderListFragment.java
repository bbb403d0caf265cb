/*
 * Shows one server-side list of a manager's sales orders, chosen by the integer "type" argument,
 * with pull-to-refresh, paging and a search box that only the finished list shows. initData picks
 * the query API for the current type and page. onSafeSuccess receives each response by its tag:
 * list tags replace the adapter data when page is 1 and append otherwise, and action tags reload
 * page 1. Row buttons in the adapter open confirm dialogs, bottom-sheet forms or other screens,
 * whose actions post further requests through doHttpDeal. The fields page, mSearchContent and
 * mCurClickPos carry state between click handlers, request builders and the response handler, so
 * page must be set before initData is called.
 */
package com.brisario.app.ui.manager.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.enums.Empty;
import com.brisario.app.http.PostApi.Ma.MaOrderConfirmPriceApi;
import com.brisario.app.http.PostApi.Ma.MaOrderConfirmReceiveApi;
import com.brisario.app.http.PostApi.Ma.MaOrderPriceReturnApi;
import com.brisario.app.http.PostApi.Ma.MaOrderSalesReturnApi;
import com.brisario.app.http.PostApi.Ma.MaOrdersConfirmPayApi;
import com.brisario.app.http.PostApi.Ma.MaOrdersFinishApi;
import com.brisario.app.http.PostApi.Ma.MaOrdersPaidApi;
import com.brisario.app.http.PostApi.Ma.MaOrdersReturnMoneyApi;
import com.brisario.app.http.PostApi.Ma.MaOrdersReturnProductsApi;
import com.brisario.app.http.PostApi.Ma.MaOrdersWaitPriceConfirmApi;
import com.brisario.app.http.PostApi.Ma.MaOrdersWaitReceiptApi;
import com.brisario.app.http.PostApi.Ma.MaOrdersWaitReceiveApi;
import com.brisario.app.http.PostApi.Ma.MaOrdersWaitSaleApi;
import com.brisario.app.http.PostApi.Ma.MaOrdersWaitSaleMaApi;
import com.brisario.app.http.PostApi.Ma.MaSaleTotalPriceModifyApi;
import com.brisario.app.http.PostApi.Ma.SaleScrapOrderApi;
import com.brisario.app.http.PostApi.QueryTotalPriceModifyApi;
import com.brisario.app.model.MaOrderReturnNumBean;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.model.ma.MaOrdersManagerBean;
import com.brisario.app.ui.DialogUtils;
import com.brisario.app.ui.manager.activity.ResaleActivity;
import com.brisario.app.ui.manager.activity.SaleConfirmPriceActivity;
import com.brisario.app.ui.manager.adapter.MaSaleOrdersAdapter;
import com.brisario.app.utils.basic.DialogManager;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.listener.NumberTextChangeListener;
import com.selnero.lib.rxbus.Event;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.selnero.rxretrofit.utils.sign.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class MaSaleOrderListFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView rvFragmentOrderList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.empty)
    EmptyLayout empty;

    /**
     * 搜索栏
     */
    @BindView(R.id.fragment_search_lay)
    LinearLayout mSearchLayout;

    @BindView(R.id.fragment_search_et)
    EditText mSearchEt;

    /**
     * List selector read from the arguments in initView. initData switches on it, and the
     * after-sale buttons use 5 for refunds and 6 for returns; 7 is the finished list with search.
     */
    private int type;
    /**
     * One-based page of the next request. When it is 1 the response replaces the adapter data; any
     * higher value appends to it.
     */
    private int page = 1;
    private MaSaleOrdersAdapter mAdapter;
    /**
     * Request code for the resale screen. onActivityResult also accepts request code 1 and reloads
     * page 1 on RESULT_OK for either.
     */
    private int REQUEST_CODE = 8888;
    private String code;
    private Dialog mPriceDialog;
    private Dialog mAgreeDialog;
    private Dialog mRefuseDialog;
    private String mNumberStr;
    private String mDescStr;
    private Dialog mStrapOrderDialog;
    private Dialog mModifyDialog;
    private EditText priceEt;
    /**
     * Status sent with the wait-sale request. The agree button sets it to 5 and the stop button
     * sets it to 6, which is then sent.
     */
    private int maStatus;
    private String priceStr;


    /**
     * Price edit dialog opened by changeTotalPrice, kept here so bus event 21 can close it.
     */
    private PriceEditDialogFragment dialog;
    /**
     * Adapter position of the last clicked row. The scrap-order success branch removes the row at
     * this position.
     */
    private int mCurClickPos;
    private EditText otherEt;
    /**
     * Note sent with a total price change. changePrice replaces it with the second input's text on
     * each submit.
     */
    private String otherStr="质量折让";
    /**
     * Search text in effect for the finished list, where null or empty means unfiltered. A search
     * sets it, and a refresh clears it when the box is empty.
     */
    private String mSearchContent;


    /**
     * Create through this factory, because initView reads "type" back from the arguments bundle
     * set here.
     */
    public static BaseFragment newFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        MaSaleOrderListFragment fragment = new MaSaleOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ma_order_search_list;
    }

    @Override
    protected void initView() {
        // Bus codes 8 and 21 are handled in rxEvent: 8 reloads page 1 and 21 closes the price edit
        // dialog.
        subscribeBus(8);
        subscribeBus(21);
        empty.setContent(Empty.EMPTY_ORDERS);
        type = getArguments().getInt("type");
        // The adapter is built only after type is read, so it receives the same list type.
        mAdapter = new MaSaleOrdersAdapter(type);
        rvFragmentOrderList.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragmentOrderList.setAdapter(mAdapter);

        // Only the finished list, type 7, turns the search bar visible here; the other lists keep
        // the layout's own visibility.
        if (type == 7) {
            mSearchLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initData() {
        // Sends one query for the current type and page, and the result arrives in onSafeSuccess.
        // A type outside 0 to 8 sends no request.
        switch (type) {
            //待收货
            case 0:
                doHttpDeal(new MaOrdersWaitReceiveApi(page));
                break;
            //待到账
            case 1:
                doHttpDeal(new MaOrdersWaitReceiptApi(page));
                break;
            //待付款
            case 2:
                doHttpDeal(new MaOrdersPaidApi(page));
                break;
            //待处理
            case 3:
                doHttpDeal(new MaOrdersWaitSaleApi(page));
                break;
            //代确价
            case 4:
                doHttpDeal(new MaOrdersWaitPriceConfirmApi(page));
                break;
            //待退款
            case 5:
                doHttpDeal(new MaOrdersReturnMoneyApi(page));
                break;
            //待退货
            case 6:
                doHttpDeal(new MaOrdersReturnProductsApi(page));
                break;
            //已完成
            case 7:
                // The finished list carries the search text when one is set, so load-more and
                // refresh keep the filter until the text is cleared.
                if (TextUtils.isEmpty(mSearchContent)) {
                    doHttpDeal(new MaOrdersFinishApi(page));
                } else {
                    doHttpDeal(new MaOrdersFinishApi(page, mSearchContent));
                }
                break;
            //修改
            case 8:
                doHttpDeal(new QueryTotalPriceModifyApi(page));
                break;
        }


    }

    @Override
    protected void initEvent() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset to page 1 so the response replaces the list instead of appending to it.
                // An emptied search box drops the filter.
                page = 1;
                if (TextUtils.isEmpty(mSearchEt.getText().toString().trim())) {
                    mSearchContent = null;
                }
                initData();
            }
        });

        // Load-more raises page before the request, so onSafeSuccess appends the rows. Example:
        // after page 1 shows 10 of 25 rows, page becomes 2 and the next rows are added.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                initData();
            }
        }, rvFragmentOrderList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated fast taps are dropped so that one tap cannot send a request or open a
                // dialog twice.
                if (CommonUtils.isFastDoubleClick(view)) {
                    return;
                }
                MaOrdersManagerBean maOrdersManagerBean = mAdapter.getData().get(position);
                List<OrderGoodsListBean> orderGoodsList = maOrdersManagerBean.getOrderGoodsList();
                // Splits the order's goods by isActivity: false goes to listC and true goes to
                // listGroupBuy. A null goods list leaves both lists empty.
                List<OrderGoodsListBean> listC = new ArrayList<>();
                List<OrderGoodsListBean> listGroupBuy = new ArrayList<>();

                if (orderGoodsList != null) {
                    for (OrderGoodsListBean bean : orderGoodsList) {
                        if (!bean.isActivity()) {
                            listC.add(bean);
                        } else {
                            listGroupBuy.add(bean);
                        }
                    }
                }
                // Stored before the action so the scrap-order success branch knows which row to
                // remove.
                mCurClickPos = position;
                switch (view.getId()) {
                    //修改总价
                    case R.id.item_order_edit_price_tv:
                        changeTotalPrice(maOrdersManagerBean);
                        break;
                    //确认价格
                    case R.id.item_order_confirm_price_tv:
                        showConfirmPutDownDialog(maOrdersManagerBean.getId());
                        break;
                    //转售
                    case R.id.stateButton:
                        // Resale needs a goods list with no activity goods. A RESULT_OK from the
                        // resale screen comes back to onActivityResult under REQUEST_CODE.
                        if (maOrdersManagerBean.getOrderGoodsList() == null) {
                            ToastUtils.showLong("没有订单可转售");
                            return;
                        }
                        if (listGroupBuy.size() == 0) {
                            startActivityForResult(ResaleActivity.newIntent(maOrdersManagerBean), REQUEST_CODE);
                        } else {
                            ToastUtils.showLong("活动订单暂不支持转售");
                        }
                        break;
                    case R.id.tv_item_ma_orders_phone:
                        // The tapped view is a TextView, and its text is passed on as the phone
                        // number to call.
                        String phone = ((TextView) view).getText().toString();
                        DialogUtils.showCallDialog(mContext, phone);
                        break;
                    case R.id.tv_item_ma_orders_receive:
                        //确认收货
                        doHttpDeal(new MaOrderConfirmReceiveApi(maOrdersManagerBean.getId() + ""));
                        break;
                    case R.id.tv_item_ma_orders_sale_after_refuse:
                        //待退款拒绝退款
                        if (type == 5) {
                            showRefuseDialog(maOrdersManagerBean, 0);
                        }
                        //待退货拒绝退货
                        else if (type == 6) {
                            showRefuseDialog(maOrdersManagerBean, 1);
                        }
                        break;
                    case R.id.tv_item_ma_orders_sale_after_agree:
                        //待退款同意
                        if (type == 5) {
                            showAgreeDialog(maOrdersManagerBean, 0);
                        }
                        //待退货同意
                        else if (type == 6) {
                            // Agreeing to a return sends the return quantities at once, without a
                            // dialog, and uses only the non-activity goods in listC.
                            saleReturn(maOrdersManagerBean.getId(), listC);
                        }
                        break;
                    case R.id.tv_item_ma_orders_wait_price_confirm:
                        startActivity(SaleConfirmPriceActivity.newIntent(maOrdersManagerBean, 1));
                        break;
                    case R.id.tv_item_ma_orders_wait_sale_strap_order:
                        //废单
                        showStrapOrderDialog(maOrdersManagerBean);
                        break;
                    case R.id.tv_item_ma_orders_wait_sale_agree:
                        //同意
                        maStatus = 5;
                        startActivity(SaleConfirmPriceActivity.newIntent(maOrdersManagerBean
                        ,0));
                        break;
                    case R.id.tv_item_ma_orders_wait_sale_stop:
                        //停止
                        maStatus = 6;
                        // Stop sends status 6 for this order's ID, with null as the third
                        // argument.
                        doHttpDeal(new MaOrdersWaitSaleMaApi("" + maOrdersManagerBean.getId(), maStatus,null));
                        break;
                    default:
                        break;
                }
            }
        });

        mSearchEt.setOnEditorActionListener((tv, actionId, event) -> {
            // Reacts to the keyboard's send action or an Enter key and consumes both. Any other
            // action returns false so the system handles it.
            if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // 软键盘动作不带按键事件
                if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                    // Only ACTION_UP reaches this point for a hardware Enter, so one key press
                    // gives one search. Empty text is consumed without searching.
                    String content = mSearchEt.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        KLog.e("向服务器发送搜索请求：" + content);
                        // Resets to page 1 so the result replaces the list, and keeps the text in
                        // mSearchContent so later pages and refreshes use the same filter.
                        page = 1;
                        mSearchContent = content;
                        doHttpDeal(new MaOrdersFinishApi(page, content));
                        hideSoftKeyboard();
                        return true;
                    }
                }
                return true;
            }
            return false;
        });

    }


    /**
     * 退货申请
     */
    private void saleReturn(long id, List<OrderGoodsListBean> orderGoodsList) {

        // Builds one request item per goods line, including lines with zero quantity. Lines with a
        // nonzero quantity go into beans for checking, and number counts the zero lines.
        List<MaOrderReturnNumBean> requestBeans = new ArrayList<>();
        List<OrderGoodsListBean> beans = new ArrayList<>();
        int number = 0;
        for (OrderGoodsListBean bean : orderGoodsList) {
            if (bean.getReturns2ServerNum() != 0) {
                beans.add(bean);
            } else {
                number++;
            }
            int num = bean.getReturns2ServerNum();
            MaOrderReturnNumBean numBean = new MaOrderReturnNumBean();
            numBean.setOrgId(bean.getId());
            numBean.setNumber(num + "");

            // A zero quantity also zeroes the weight on the bean itself, so the request item sends
            // weight 0 for that line.
            if (bean.getReturns2ServerNum() == 0) {
                //如果退货数量为零，退货重量清零
                bean.setReturn2ServerWeight(0.0);
            }
            numBean.setWeight(bean.getReturn2ServerWeight() + "");
            requestBeans.add(numBean);
        }

        // Example: three lines that all have quantity 0 give number 3, which equals the size, so
        // nothing is sent. An empty list gives 0 equal to 0 and also stops here.
        if (number == orderGoodsList.size()) {
            ToastUtils.showShort("退货数量不能全为零哦");
            return;
        }
        //非活动商品执行以下逻辑
        for (OrderGoodsListBean bean : beans) {
            // Stops at the first line that fails; isValid returns true for a bad line and has
            // already shown the reason.
            if (isValid(bean)) return;
        }

        // Action 1 is sent here; the refuse dialog calls the same API with 2.
        doHttpDeal(new MaOrderSalesReturnApi(id + "", 1, requestBeans));
    }

    /**
     * Returns true when the line is invalid, after a toast naming the check. Quantity must be
     * above 0 and at most getGoodsNumber, and weight must be above 0 and at most the parsed
     * getWeight. Example: goods number 5 with a return of 6 fails the second check.
     */
    private boolean isValid(OrderGoodsListBean bean) {
        int returns2ServerNum = bean.getReturns2ServerNum();
        double returnWeight = bean.getReturn2ServerWeight();
        if (returns2ServerNum == 0) {
            ToastUtils.showShort("退货数量不能为零");
            return true;
        }
        if (returns2ServerNum > bean.getGoodsNumber()) {
            ToastUtils.showShort("退货数量大于申请数量");
            return true;
        }
        if (returnWeight == 0) {
            ToastUtils.showShort("退货重量不能为零");
            return true;
        }
        if (returnWeight > StringUtil.toDouble(bean.getWeight())) {
            ToastUtils.showShort("退货重量大于申请重量");
            return true;
        }
        return false;
    }


    /**
     * 确认付款
     */
    private void showConfirmPutDownDialog(long id) {
        // The two-button dialog sends the payment request only when the answer is positive.
        DialogManager.show2btn(mContext, "确认要付款吗?", true, true, aBoolean -> {
            if (aBoolean) doHttpDeal(new MaOrdersConfirmPayApi(id));
        }).show();
    }

    /**
     * 显示到账确认对话框
     */
    private void showReceivablesDialog(String id) {
        DialogManager.show2btn(mContext, getString(R.string.is_confirm_order_receivables),
                true, true, aBoolean -> {
                    // On a positive answer this sends a price confirmation request for the given
                    // order ID.
                    if (aBoolean) doHttpDeal(new MaOrderConfirmPriceApi(id));
                });
    }

    /**
     * 确定修改总价
     */
    private void changeTotalPrice(MaOrdersManagerBean maOrdersManagerBean){
        // Shown as a child fragment and kept in dialog so bus event 21 can dismiss it.
        dialog = PriceEditDialogFragment.newInstance(maOrdersManagerBean);
        dialog.show(getChildFragmentManager(),"dialog");
    }


    private void changePrice(MaOrdersManagerBean maOrdersManagerBean) {
        // Bottom sheet with a price field and a note field; each call builds a new dialog and its
        // listeners.
        mModifyDialog = DialogManager.showBottomToTopDialog(mContext
                , R.layout.dialog_ma_order_edit_price);
        priceEt = mModifyDialog.findViewById(R.id.dialog_input_et);
        otherEt = mModifyDialog.findViewById(R.id.dialog_input2_et);

        priceEt.addTextChangedListener(new NumberTextChangeListener(0));
        ((TextView)mModifyDialog.findViewById(R.id.tv_title)).setText("提交修改总价申请");

        mModifyDialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(v -> mModifyDialog.dismiss());
        mModifyDialog.findViewById(R.id.dialog_submit_tv).setOnClickListener(v -> {
            // Both fields are read at submit time; an empty price shows a toast and keeps the
            // sheet open.
            priceStr = priceEt.getText().toString().trim();
            otherStr = otherEt.getText().toString().trim();
            if (TextUtils.isEmpty(priceStr)) {
                KLog.e("priceStr= " + priceStr);
                ToastUtils.showShort("请输入金额");
                return;
            }
            // Text that does not parse leaves v1 at 0, so it is rejected along with an entered
            // zero. Example: both "abc" and "0.00" end at 0.0.
            double v1 =0;
            try {
                v1 = Double.parseDouble(priceStr);
            }catch (Exception ignore){
            }


            if (v1==0.0){
                ToastUtils.showShort("请输入合法的总价");
                return;
            }

            // The sheet closes only after a valid request is sent; every rejection above leaves it
            // open.
            doHttpDeal(new MaSaleTotalPriceModifyApi(maOrdersManagerBean.getId(), v1,otherStr));
            mModifyDialog.dismiss();

        });
    }


    private void showStrapOrderDialog(MaOrdersManagerBean maOrdersManagerBean) {
        // The scrap sheet is not closed here. The "center/saleScrapOrder" success branch dismisses
        // it, so another tap before then sends another request.
        mStrapOrderDialog = DialogManager.showBottomToTopDialog(mContext
                , R.layout.dialog_ma_strap_order);
        mStrapOrderDialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(v -> {
            mStrapOrderDialog.dismiss();
        });
        EditText editText = mStrapOrderDialog.findViewById(R.id.dialog_input2_et);
        mStrapOrderDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
            // The reason is sent untrimmed and may be empty.
            String desc = editText.getText().toString();
            doHttpDeal(new SaleScrapOrderApi(maOrdersManagerBean.getId(), desc));
        });
    }

    private void showAgreeDialog(MaOrdersManagerBean maOrdersManagerBean, final int mType) {
        // Shows the order code and its amounts, then asks for the refund amount and a note.
        mAgreeDialog = DialogManager.showBottomToTopDialog(mContext
                , R.layout.dialog_ma_refund_agree);
        TextView tvCode = mAgreeDialog.findViewById(R.id.tv_dialog_ma_order_code);
        TextView tvRegundAmount = mAgreeDialog.findViewById(R.id.tv_dialog_ma_order_regundAmount);
        TextView tvActualpayAmount =
                mAgreeDialog.findViewById(R.id.tv_dialog_ma_order_actualpay_amount);
        TextView tvEndPrice = mAgreeDialog.findViewById(R.id.tv_dialog_ma_order_endPrice);
        EditText priceEt = mAgreeDialog.findViewById(R.id.dialog_input_et);
        EditText descEt = mAgreeDialog.findViewById(R.id.dialog_input2_et);

        priceEt.addTextChangedListener(new NumberTextChangeListener());

        tvCode.setText(maOrdersManagerBean.getOrderCode());
        tvRegundAmount.setText(maOrdersManagerBean.getRegundAmount() + "元");
        tvActualpayAmount.setText(maOrdersManagerBean.getActualpayAmount() + "元");
        tvEndPrice.setText(maOrdersManagerBean.getEndPrice() + "元");

        mAgreeDialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(v -> mAgreeDialog.dismiss());
        mAgreeDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
            mNumberStr = priceEt.getText().toString().trim();
            mDescStr = descEt.getText().toString().trim();
            if (TextUtils.isEmpty(mNumberStr)) {
                ToastUtils.showShort("请输入应退金额");
                return;
            }
            // The amount must be above 0 and no more than the actual paid amount. Example: with
            // 100 paid, 100 passes, while 0 and 100.01 are rejected.
            Double input = Double.valueOf(mNumberStr);
            Double total = maOrdersManagerBean.getActualpayAmount();
            if (input <= 0 || input > total) {
                ToastUtils.showShort("请输入正确的金额");
                return;
            }
            // Only mode 0 sends a request; any other mode just closes the sheet.
            if (mType == 0) {
                doHttpDeal(new MaOrderPriceReturnApi(maOrdersManagerBean.getId() + "", 1, mDescStr,
                        mNumberStr));
            }
            mAgreeDialog.dismiss();
        });
    }

    private void showRefuseDialog(MaOrdersManagerBean maOrdersManagerBean, final int mType) {
        mRefuseDialog = DialogManager.showBottomToTopDialog(mContext
                , R.layout.dialog_ma_refund_refuse);
        TextView tvTitle = mRefuseDialog.findViewById(R.id.dialog_title_tv);
        TextView tvCode = mRefuseDialog.findViewById(R.id.tv_dialog_ma_order_code);
        TextView tvEndprice = mRefuseDialog.findViewById(R.id.tv_dialog_ma_order_endprice);
        EditText descEt = mRefuseDialog.findViewById(R.id.dialog_input2_et);
        TextView desc = mRefuseDialog.findViewById(R.id.dialog_desc_tv);
        LinearLayout endPriceLay = mRefuseDialog.findViewById(R.id.dialog_endprice_lay);
        // Mode 0 is a refund refusal and shows the end-price row; any other value is a return
        // refusal and hides that row.
        if (mType == 0) {
            tvTitle.setText("拒绝退款");
            desc.setText("请求退款");
            endPriceLay.setVisibility(View.VISIBLE);
            tvEndprice.setText(maOrdersManagerBean.getEndPrice() + "元");
        } else {
            tvTitle.setText("拒绝退货");
            desc.setText("请求退货");
            endPriceLay.setVisibility(View.GONE);
        }

        tvCode.setText(maOrdersManagerBean.getOrderCode());

        mRefuseDialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(v -> mRefuseDialog.dismiss());
        mRefuseDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
            mDescStr = descEt.getText().toString().trim();
            if (mType == 0) {
                // Refusals send action 2. A refund refusal passes the amount "0", and the note may
                // be empty.
                doHttpDeal(new MaOrderPriceReturnApi(maOrdersManagerBean.getId() + "", 2, mDescStr
                        , "0"));
            } else {
                doHttpDeal(new MaOrderSalesReturnApi(maOrdersManagerBean.getId() + "", 2,
                        mDescStr));
            }
            mRefuseDialog.dismiss();
        });
    }

    @Override
    public void onSafeSuccess(String tag, String data) {
        // The refresh spinner is stopped first, for every tag, including tags with no branch
        // below.
        smartRefresh.finishRefresh();
        BaseBeans baseBeans;
        switch (tag) {
            //订单列表查询
            case "receiving/qryOrderReceivingInfo":
            case "waitingTakeOrder/qryWaitingTakeOrderInfo":
            case "userHome/qryOrderPay":
            case "waitingPayment/qryWaitingPaymentInfo":
            case "waitingPricing/qryWaitingPricingInfo":
            case "refund/qryOrderReturnInfo":
            case "refund/qryRefunInfo":
            case "userHome/qryOrderFinishInfo":
            case "waitingPayment/queryEditAInfo":
                KLog.e("type= " + type + "--->" + data);
                // Parses the page. A total of 0 shows the empty view and ends load-more without
                // touching the adapter data.
                baseBeans = jsonToList(data, MaOrdersManagerBean.class);
                if (baseBeans.getTotal() == 0) {
                    empty.show();
                    mAdapter.loadMoreEnd();
                    return;
                }
                empty.hide();
                if (page == 1) {
                    mAdapter.setNewData(baseBeans.getData());
                } else {
                    mAdapter.addData(baseBeans.getData());
                }
                // Load-more ends once the adapter holds the whole total. Example: total 25 with
                // page size 10 gives 10 and 20 (complete), then 25 (end).
                if (mAdapter.getData().size() == baseBeans.getTotal()) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
                break;
            // Each action success shows a toast and reloads page 1 so the list reflects the
            // change.
            case "receiving/editOrderReceivingInfo":
                ToastUtils.showShort("已确认收货");
                page = 1;
                initData();
                break;
            case "waitingPayment/editOrderSumPrice":
                ToastUtils.showShort("修改成功");
                page = 1;
                initData();
                break;
            case "waitingPayment/editOrderConfirmReceipt":
                ToastUtils.showShort("收款成功");
                page = 1;
                initData();
                break;
            case "refund/editOrderRefunInfo":
            case "refund/editOrderReturnInfo":
            case "waitingTakeOrder/editWaitingTakeOrderInfo":
            case "pay/confirmPay":
                ToastUtils.showShort("操作成功");
                page = 1;
                if (mPriceDialog != null && mPriceDialog.isShowing())
                    mPriceDialog.dismiss();
                initData();
                break;
            // The dialog is dismissed after the reload request is sent, and only if it was ever
            // created.
            case "waitingPricing/editOrderGoodsInfoPrice":
                ToastUtils.showShort("确定单价成功");
                page = 1;
                initData();
                if (mPriceDialog != null)
                    mPriceDialog.dismiss();
                break;
            case "deliver/editOrderAmount":
                page = 1;
                initData();
                ToastUtils.showShort("申请成功");
                break;
            case "center/saleScrapOrder":
                if (mStrapOrderDialog != null) {
                    mStrapOrderDialog.dismiss();
                }
                ToastUtils.showShort("处理成功");
                // The scrap success removes the last clicked row locally instead of reloading the
                // list.
                mAdapter.remove(mCurClickPos);
                break;
        }
    }

    @Override
    public void rxEvent(Event event) {
        KLog.e("rxEvent");
        int code = event.getRequestCode();
        switch (code) {
            //刷新数据
            case 8:
                page = 1;
                initData();
                break;

            case 21:
                if (dialog!=null && dialog.isVisible()){
                    dialog.dismissAllowingStateLoss();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads page 1 only on RESULT_OK for request code 1 or REQUEST_CODE; other results leave
        // the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1 || requestCode == REQUEST_CODE) {
                KLog.e("已完成重新刷新");
                page = 1;
                initData();
            }
        }
    }
}
