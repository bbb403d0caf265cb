/*
 * Lists after-sale negotiation requests in one of two modes, chosen by the "type" argument: 0 for
 * price negotiation, any other value for return negotiation. initView reads the mode and builds
 * the adapter, initData sends the query for the current page, and onSafeSuccess fills or extends
 * the list. Row buttons either dial a number, open a bottom dialog to agree or refuse, or agree to
 * a return directly. A successful agree or refuse request reloads page 1. The page counter and the
 * last typed amount and description are fields shared by these callbacks.
 */
package com.brisario.app.ui.manager.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.brisario.app.http.PostApi.Ma.MaOrderPriceReturnApi;
import com.brisario.app.http.PostApi.Ma.MaOrderSalesReturnApi;
import com.brisario.app.http.PostApi.Ma.MaOrdersReturnMoneyApi;
import com.brisario.app.http.PostApi.Ma.MaOrdersReturnProductsApi;
import com.brisario.app.model.ma.MaOrdersManagerBean;
import com.brisario.app.ui.DialogUtils;
import com.brisario.app.ui.manager.adapter.MaOrdersSaleAfterAdapter;
import com.brisario.app.utils.basic.DialogManager;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.listener.NumberTextChangeListener;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

/**
 * @describe   👉 价格与退货协商框
 */
@Deprecated
public class MaSaleRefundFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty)
    EmptyLayout empty;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    private MaOrdersSaleAfterAdapter maOrdersSaleAfterAdapter;
    /**
     * 1-based page number of the next query. Pull-to-refresh and every agree or refuse success
     * reset it to 1; load-more increments it.
     */
    private int page = 1;

    private int type;// //0:价格协商1：退货协商
    /**
     * Last amount and description read from a dialog. Each confirm overwrites them, so they hold
     * only the most recent submission's values.
     */
    private String mNumberStr,mDescStr;


    /**
     * Stores the mode in the arguments bundle so initView can read it back even after the fragment
     * is recreated.
     */
    public static BaseFragment newFragment(int type){
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        MaSaleRefundFragment fragment = new MaSaleRefundFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initView() {
        // A missing argument falls back to 0, the price mode. The adapter gets the same mode so
        // its rows match the query being sent.
        type = getArguments().getInt("type",0);
        maOrdersSaleAfterAdapter = new MaOrdersSaleAfterAdapter(type);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(maOrdersSaleAfterAdapter);
    }

    @Override
    protected void initData() {
        // Sends the query for the current page only. The response handler checks page again to
        // decide whether to replace the rows or append to them.
        if (type == 0){
            //价格协商查询
            doHttpDeal(new MaOrdersReturnMoneyApi(page));
        }else {
            //退货协商申请查询
            doHttpDeal(new MaOrdersReturnProductsApi(page));
        }
    }

    @Override
    protected void initEvent() {
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page before reloading makes onSafeSuccess replace the list instead of
                // appending to it.
                page = 1;
                initData();
            }
        });
        maOrdersSaleAfterAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request is sent, so the response for page 2 is
                // appended to the rows already shown.
                page++;
                initData();
            }
        },mRecyclerView);
        maOrdersSaleAfterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's bean is looked up by position in the adapter data at the moment of the
                // click.
                MaOrdersManagerBean maOrdersManagerBean = maOrdersSaleAfterAdapter.getData().get(position);
                switch (view.getId()){
                    case R.id.tv_item_ma_orders_phone:
                        //拨打电话
                        DialogUtils.showCallDialog(mContext, ((TextView)view).getText().toString());
                        break;
                    case R.id.tv_item_ma_orders_sale_after_refuse://拒绝
                        showRefuseDialog(maOrdersManagerBean, type);
                        break;
                    case R.id.tv_item_ma_orders_sale_after_agree://同意
                        if (type == 0){
                            //通过零售商订单id同意价格协商
                            showAgreeDialog(maOrdersManagerBean, type);
                        }else {
                            //通过零售商订单id同意退货协商
                            doHttpDeal(new MaOrderSalesReturnApi(""+maOrdersManagerBean.getId(), 1,""));
                        }
                        break;
                }

            }
        });
    }

    private Dialog mAgreeDialog;

    /**
     * Builds a fresh bottom dialog on every call and keeps it in mAgreeDialog so the button
     * listeners can dismiss it.
     */
    private void showAgreeDialog(MaOrdersManagerBean maOrdersManagerBean, int type) {
        mAgreeDialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_ma_refund_agree);
        TextView tvCode = mAgreeDialog.findViewById(R.id.tv_dialog_ma_order_code);
        TextView tvEndPrice = mAgreeDialog.findViewById(R.id.tv_dialog_ma_order_endprice);
        EditText etInput = mAgreeDialog.findViewById(R.id.dialog_input_et);
        EditText etInput2 = mAgreeDialog.findViewById(R.id.dialog_input2_et);

        // Only the amount field gets NumberTextChangeListener; the description field takes free
        // text.
        etInput.addTextChangedListener(new NumberTextChangeListener());

        tvCode.setText(maOrdersManagerBean.getOrderCode());
        tvEndPrice.setText(maOrdersManagerBean.getEndPrice()+"元");


        //取消按钮事件
        mAgreeDialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAgreeDialog.dismiss();
            }
        });
        //确定按钮事件
        mAgreeDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mNumberStr = etInput.getText().toString().trim();
                mDescStr = etInput2.getText().toString().trim();
                // An empty amount only shows a toast and leaves the dialog open.
                if (TextUtils.isEmpty(mNumberStr)){
                    ToastUtils.showShort("请输入应退金额");

                }else {
                    // The amount must lie in (0, endPrice]. With an end price of 100, inputs 0 and
                    // 100.01 are rejected and the dialog stays open, while 0.5 and 100 pass.
                    Double result = Double.valueOf(mNumberStr);
                    Double endPrice = maOrdersManagerBean.getEndPrice();
                    if (result <= 0 || result > endPrice){
                        ToastUtils.showShort("请输入正确的金额");
                        return;
                    }
                    // The trimmed amount string is sent exactly as typed, together with status 1
                    // and the description.
                    if (type == 0){
                        //通过零售商订单id同意价格协商
                        doHttpDeal(new MaOrderPriceReturnApi(maOrdersManagerBean.getId()+"",1,mDescStr,mNumberStr));
                    }
                    // The dialog closes only after a valid amount. The list refresh happens later,
                    // once the server confirms.
                    mAgreeDialog.dismiss();
                }
            }
        });

    }
    private Dialog mRefuseDialog;

    /**
     * Uses one layout for both modes and relabels it. Price mode shows the order's end-price row;
     * return mode hides that row and renames the confirm button.
     */
    private void showRefuseDialog(MaOrdersManagerBean maOrdersManagerBean, int type) {
        mRefuseDialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_ma_refund_refuse);

        TextView tvTitle = mRefuseDialog.findViewById(R.id.dialog_title_tv);
        TextView tvCode = mRefuseDialog.findViewById(R.id.tv_dialog_ma_order_code);
        TextView tvEndPrice = mRefuseDialog.findViewById(R.id.tv_dialog_ma_order_endprice);
        EditText etInput2 = mRefuseDialog.findViewById(R.id.dialog_input2_et);
        TextView tvDesc = mRefuseDialog.findViewById(R.id.dialog_desc_tv);
        LinearLayout ll = mRefuseDialog.findViewById(R.id.dialog_endprice_lay);
        TextView tvConfirm = mRefuseDialog.findViewById(R.id.tv_dialog_confirm);


        if (type== 0){
            tvTitle.setText("拒绝退款");
            tvDesc.setText("请求退款");
            ll.setVisibility(View.VISIBLE);
            tvEndPrice.setText(maOrdersManagerBean.getEndPrice()+"元");
        }else {
            tvTitle.setText("拒绝退货");
            tvDesc.setText("请求退货");
            tvConfirm.setText("拒绝退货");
            ll.setVisibility(View.GONE);
        }

        tvCode.setText(maOrdersManagerBean.getOrderCode());

        //取消
        mRefuseDialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRefuseDialog.dismiss();
            }
        });

        //确定
        mRefuseDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The refusal reason may be empty; nothing checks it before sending.
                mDescStr = etInput2.getText().toString().trim();

                if (type== 0){
                    //价格协商拒绝,通过零售商订单id价格协商
                    doHttpDeal(new MaOrderPriceReturnApi(maOrdersManagerBean.getId()+"",2,mDescStr,"0"));
                }else {
                    //退货协商拒绝
                    doHttpDeal(new MaOrderSalesReturnApi(maOrdersManagerBean.getId()+"",2,mDescStr));

                }
                // Dismisses right after sending, without waiting for the response.
                mRefuseDialog.dismiss();
            }
        });

    }


    @Override
    public void onSafeSuccess(String url, String result) {
        // The url tells which request finished. The two list queries share one branch by falling
        // through, and so do the two status edits.
        switch (url){
            case "refund/qryRefunInfo":
                //协商价格查询
            case "refund/qryOrderReturnInfo":
                //退货协商查询
                KLog.e("type= "+type+" ##### "+ result);
                // Ends the pull-to-refresh animation for list responses only. A status-edit
                // response starts a new query, and that query's response ends it.
                mSmartRefresh.finishRefresh();
                BaseBeans<MaOrdersManagerBean> maOrdersManagerBeans = jsonToList(result, MaOrdersManagerBean.class);
                // A total of 0 clears the rows, shows the empty view and stops further load-more,
                // on any page.
                if (maOrdersManagerBeans.getTotal() == 0){
                    maOrdersSaleAfterAdapter.setNewData(null);
                    empty.show();
                    maOrdersSaleAfterAdapter.loadMoreEnd();
                }else {
                    empty.hide();
                    // Page 1 replaces the rows and later pages append. The branch below compares
                    // the rows held with the server total. If the total is 25 and 20 rows are
                    // held, load-more stays open; once the next page brings the count to 25,
                    // loadMoreEnd stops it.
                    if (page == 1){
                        maOrdersSaleAfterAdapter.setNewData(maOrdersManagerBeans.getData());
                    }else {
                        maOrdersSaleAfterAdapter.addData(maOrdersManagerBeans.getData());
                    }
                    if (maOrdersSaleAfterAdapter.getData().size() == maOrdersManagerBeans.getTotal()){
                        maOrdersSaleAfterAdapter.loadMoreEnd();
                    }else {
                        maOrdersSaleAfterAdapter.loadMoreComplete();
                    }
                }
                break;
            case "refund/editOrderRefunInfo":
                //修改协商价格订单状态 1:同意，2：拒绝
            case "refund/editOrderReturnInfo":
                //修改协商退货订单状态 1:同意，2：拒绝
                ToastUtils.showShort("操作成功");
                // Reloads from page 1 so the list reflects the order's changed state.
                page = 1;
                initData();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // Uses the same list layout as MaSaleShelfListFragment, which holds the ids looked up by
        // the view binding.
        return R.layout.fragment_ma_order_list;
    }
}
