/*
 * Shows a paged list of orders awaiting payment, with pull-to-refresh and load-more, and lets each
 * row confirm the total, open a price-edit dialog or offer to call a phone number. initData posts
 * a list request for the current page. The shared page field is reset to 1 by refresh and by the
 * confirm-payment and edit-total responses, and it is incremented by load-more. onSafeSuccess
 * dispatches on the API path string to fill, append to or reload the adapter. The dialog and its
 * input fields are reassigned each time the edit dialog opens.
 */
package com.brisario.app.ui.manager.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.brisario.app.http.PostApi.Ma.MaOrderConfirmPriceApi;
import com.brisario.app.http.PostApi.Ma.MaOrdersWaitReceiptApi;
import com.brisario.app.model.ma.MaOrdersManagerBean;
import com.brisario.app.ui.DialogUtils;
import com.brisario.app.ui.manager.adapter.MaOrdersWaitReceiptAdapter;
import com.brisario.app.utils.basic.DialogManager;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.listener.NumberTextChangeListener;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

/**
 * @Description: 待收款
 */
@Deprecated
public class MaOrdersWaitReceiptActivity extends BaseActivity {

    @BindView(R.id.rv_activity_ma_orders_wait_pay)
    RecyclerView rvActivityMaOrdersWaitPay;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.empty)
    EmptyLayout empty;
    private MaOrdersWaitReceiptAdapter maOrdersWaitReceiptAdapter;
    /**
     * One-based page index shared between initData and onSafeSuccess; it decides whether a list
     * response replaces the adapter data (page 1) or is appended to it.
     */
    private int page = 1;
    /**
     * Reason text, overwritten with the trimmed second input each time submit is tapped in the
     * edit dialog, even when the price check then fails.
     */
    private String mResonStr = "质量折让";
    /**
     * Holds the most recently opened edit dialog, so the cancel and submit listeners dismiss that
     * instance.
     */
    private Dialog dialog;
    private EditText otherEt;
    private EditText priceEt;
    /**
     * Last trimmed price text read on submit.
     */
    private String priceStr;

    public static Intent newIntent() {
        return new Intent(App.getContext(), MaOrdersWaitReceiptActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_orders_wait_receipt;
    }

    @Override
    protected void initView() {
        initTitle(R.string.wait_receipt);
        empty.setContent(Empty.EMPTY_ORDERS);
        maOrdersWaitReceiptAdapter = new MaOrdersWaitReceiptAdapter();
        rvActivityMaOrdersWaitPay.setLayoutManager(new LinearLayoutManager(mContext));
        rvActivityMaOrdersWaitPay.setAdapter(maOrdersWaitReceiptAdapter);
    }

    @Override
    protected void initData() {
        // Sends only the page number; the result arrives in onSafeSuccess under the
        // "waitingPayment/qryWaitingPaymentInfo" path.
        doHttpDeal(new MaOrdersWaitReceiptApi(page));
    }

    @Override
    protected void initEvent() {
        //刷新
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting before the request makes the response replace the list instead of
                // appending to it.
                page = 1;
                initData();
            }
        });
        //加载更多
        maOrdersWaitReceiptAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request so the next page is fetched; e.g. after page 1 has
                // loaded, load-more asks for page 2 and its rows are appended.
                page++;
                initData();
            }
        }, rvActivityMaOrdersWaitPay);
        //item点击事件
        maOrdersWaitReceiptAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops a rapid second tap on the same view, so one click cannot fire two requests
                // or open two dialogs.
                if (CommonUtils.isFastDoubleClick(view)) return;
                MaOrdersManagerBean maOrdersManagerBean = maOrdersWaitReceiptAdapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.item_order_confirm_price_tv: // 确认总价
                        // The order id is sent as a string, built by concatenating it with an
                        // empty string.
                        doHttpDeal(new MaOrderConfirmPriceApi(maOrdersManagerBean.getId() + ""));
                        break;
                    case R.id.item_order_edit_price_tv: // 修改总价
                        changePrice(maOrdersManagerBean);
                        break;
                    case R.id.tv_item_ma_orders_phone:
                        // The number dialled comes from the clicked TextView's displayed text, not
                        // from the bean.
                        String phone = ((TextView) view).getText().toString();
                        DialogUtils.showCallDialog(mContext, phone);
                        break;
                }
            }
        });
    }

    /**
     * 修改总价
     */
    private void changePrice(final MaOrdersManagerBean item) {
        // A new dialog is built on every call, and the fields are replaced so the listeners below
        // act on this dialog's inputs.
        dialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_ma_order_edit_price);
        priceEt = dialog.findViewById(R.id.dialog_input_et);
        otherEt = dialog.findViewById(R.id.dialog_input2_et);
        TextView titleTv = dialog.findViewById(R.id.tv_title);
        titleTv.setText("提交修改总价申请");
        priceEt.addTextChangedListener(new NumberTextChangeListener(0));
        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.dialog_submit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceStr = priceEt.getText().toString().trim();
                mResonStr = otherEt.getText().toString().trim();
                // An empty price keeps the dialog open and shows a toast; an empty reason is
                // accepted.
                if (TextUtils.isEmpty(priceStr)) {
                    KLog.e("priceStr= " + priceStr);
                    ToastUtils.showShort("请输入金额");
                    return;
                }

                dialog.dismiss();
            }
        });
    }

    @Override
    public void onSafeSuccess(String api, String json) {
        switch (api) {
            case "waitingPayment/qryWaitingPaymentInfo": // 待收款
                // Stops the refresh indicator on every list response, whether it came from a
                // refresh, the first load or load-more.
                smartRefresh.finishRefresh();
                BaseBeans<MaOrdersManagerBean> listBaseBeans2 = jsonToList(json, MaOrdersManagerBean.class);
                // A server total of zero clears the list, shows the empty layout and ends
                // load-more; the break skips the paging logic below.
                if (listBaseBeans2.getTotal() == 0) {
                    maOrdersWaitReceiptAdapter.setNewData(null);
                    empty.show();
                    maOrdersWaitReceiptAdapter.loadMoreEnd();
                    break;
                } else {
                    empty.hide();

                }

                if (page == 1) {
                    maOrdersWaitReceiptAdapter.setNewData(listBaseBeans2.getData());
                } else {
                    maOrdersWaitReceiptAdapter.addData(listBaseBeans2.getData());
                }

                // Load-more ends once the adapter holds as many rows as the server total; e.g.
                // with a total of 25 and 25 rows held after page 3, loadMoreEnd is called,
                // otherwise loadMoreComplete allows another page to be requested.
                if (maOrdersWaitReceiptAdapter.getData().size() == listBaseBeans2.getTotal()) {
                    maOrdersWaitReceiptAdapter.loadMoreEnd();
                } else {
                    maOrdersWaitReceiptAdapter.loadMoreComplete();
                }
                break;
            case "waitingPayment/editOrderConfirmReceipt": // 确认收款
                ToastUtils.showShort("收款成功");
                // Reloads from page 1 so the list reflects the payment that was just confirmed.
                page = 1;
                initData();
                break;
            case "deliver/editOrderAmount": // 修改总价
                ToastUtils.showShort("修改成功");
                page = 1;
                initData();
                break;
        }
    }
}
