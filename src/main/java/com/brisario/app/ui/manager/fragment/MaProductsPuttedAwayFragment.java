/*
 * Shows a paged, pull-to-refresh list of product batches from MaProductsPutAwayApi and lets the
 * user reprice, restock or take down each item. initData requests the current page, and
 * onSafeSuccess receives every response keyed by API path. Page 1 replaces the list, later pages
 * are appended, and the adapter is told whether more pages remain. Refresh resets page to 1 and
 * load-more increments it, so page must still match the request in flight when its response
 * arrives. The price, stock and take-down success paths show a toast, reset page to 1 and reload
 * the whole list instead of patching the row.
 */
package com.brisario.app.ui.manager.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.enums.Empty;
import com.brisario.app.http.PostApi.Ma.MaProductsPutAwayApi;
import com.brisario.app.http.PostApi.Ma.MaPutDownGoodsApi;
import com.brisario.app.http.PostApi.Ma.MaWareUpdateStockApi;
import com.brisario.app.http.PostApi.ModifyPriceApi;
import com.brisario.app.model.ModifyPriceBean;
import com.brisario.app.model.ma.MaProductsNewBean;
import com.brisario.app.ui.manager.activity.MaCommodityDetailsActivity;
import com.brisario.app.ui.manager.adapter.MaProductsWaitCheckPutAwayAdapter;
import com.brisario.app.utils.PriceUtils;
import com.brisario.app.utils.basic.DialogManager;
import com.brisario.app.utils.basic.SharePreferencesHelper;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MaProductsPuttedAwayFragment extends BaseFragment {

    @BindView(R.id.rv_fragment_ma_products_wait_put_away)
    RecyclerView rvFragmentMaProductsPuttedAway;

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    @BindView(R.id.empty)
    EmptyLayout empty;

    private SharePreferencesHelper sHelper;
    private MaProductsWaitCheckPutAwayAdapter productsAdapter;

    /**
     * One-based number of the page to request next, shared by refresh, load-more and
     * onSafeSuccess, which compares it with 1 to choose between replacing and appending the list.
     */
    private int page = 1;
    private String mTitle;

    public static BaseFragment newFragment() {
        return new MaProductsPuttedAwayFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ma_products_wait_put_away;
    }

    @Override
    protected void initView() {
        empty.setContent(Empty.EMPTY_ORDERS);
        empty.setTheBackgroundColor(Color.TRANSPARENT);

        // The same adapter class is built with 0 in MaProductsWaitCheckFragment; the argument is
        // passed through unchanged.
        productsAdapter = new MaProductsWaitCheckPutAwayAdapter(2);
        rvFragmentMaProductsPuttedAway.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragmentMaProductsPuttedAway.setAdapter(productsAdapter);

        sHelper = new SharePreferencesHelper();
    }

    @Override
    protected void initData() {
        // Sends the request for whatever page currently holds; the response is handled in
        // onSafeSuccess.
        doHttpDeal(new MaProductsPutAwayApi(page));
    }

    @Override
    protected void initEvent() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response replace the list rather than append to it.
                page = 1;
                initData();
            }
        });

        productsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, so after the first load page becomes 2
                // and that response is appended.
                page++;
                initData();
            }
        }, rvFragmentMaProductsPuttedAway);

        productsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(MaCommodityDetailsActivity.newIntent("" + productsAdapter.getItem(position).getId()));
            }
        });

        productsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A rapid second tap is dropped so one click cannot open two dialogs or send two
                // requests.
                if (CommonUtils.isFastDoubleClick(view)) {
                    return;
                }
                MaProductsNewBean maProductsNewBean = productsAdapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.tv_item_brown_bnt:
                    case R.id.tv_item_brown_bnt2:
                        // Features and code are joined with no separator, for example "Red" and
                        // "A01" give "RedA01".
                        String title = String.format("%s%s", maProductsNewBean.getFeatures(), maProductsNewBean.getCode());
                        PriceUtils.getInstance().showAdjustPriceDialog("" + maProductsNewBean.getId(), title, maProductsNewBean, MaProductsPuttedAwayFragment.this);
                        break;

                    case R.id.item_product_down_tv: // 下架操作
                        showConfirmPutDownDialog(position);
                        break;

                    // The second button on this row opens the same take-down confirmation as
                    // item_product_down_tv.
                    case R.id.tv_item_ma_product_ware_edit_btn1:
                        showUpdateStock(productsAdapter.getData().get(position));
                        break;

                    case R.id.tv_item_ma_product_ware_edit_btn2:
                        showConfirmPutDownDialog(position);
                        break;
                }
            }
        });
    }

    /**
     * Bottom dialog that edits a batch price; the field is prefilled with the second cost price to
     * two decimals, and submit sends ModifyPriceApi with the id, the parsed price and a type of
     * "1" when the checkbox is ticked or "0" otherwise.
     */
    private void showAdjustPriceDialog(MaProductsNewBean maProductsNewBean) {
        Dialog dialog = DialogManager.showBottomToTopDialog(getActivity(), R.layout.dialog_ma_ware_product_price_edit);

        TextView title = dialog.findViewById(R.id.title);
        TextView productTitle = dialog.findViewById(R.id.tv_item_product_title);
        EditText etPrice = dialog.findViewById(R.id.et_dialog_number);
        CheckBox checkBox = dialog.findViewById(R.id.checkbox);

        title.setText("调整单价");
        productTitle.setText(String.format("%s%s", maProductsNewBean.getFeatures(), maProductsNewBean.getCode()));
        // A zero cost price leaves the field empty instead of showing "0.00".
        if (maProductsNewBean.getCostPrice2() != 0) {
            etPrice.setText(String.format("%.2f", maProductsNewBean.getCostPrice2()));
        }

        dialog.findViewById(R.id.dialog_submit_tv).setOnClickListener(v -> {
            // Any parse failure leaves price at 0, so empty or non-numeric input is caught by the
            // positive check below; for example "12.5" is sent as "12.5", while "abc" shows a
            // toast and keeps the dialog open.
            double price = 0;
            try {
                String priceStr = etPrice.getText().toString();
                price = Double.valueOf(priceStr);
            } catch (Exception e) {

            }

            if (price <= 0) {
                Toast.makeText(getActivity(), "价格必须大于零", Toast.LENGTH_LONG).show();
                return;
            }

            ModifyPriceBean modifyPriceBean = new ModifyPriceBean();
            modifyPriceBean.setId(maProductsNewBean.getId() + "");
            modifyPriceBean.setPrice(String.valueOf(price));
            modifyPriceBean.setType(checkBox.isChecked() ? "1" : "0");

            doHttpDeal(new ModifyPriceApi(modifyPriceBean));

            // The dialog closes right after the request is queued, so the result is shown after it
            // is gone.
            dialog.dismiss();
        });

        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Bottom dialog prefilled with the remaining quantity; submit trims the input, rejects empty
     * or non-integer text with a toast while keeping the dialog open, and otherwise sends the id
     * and the integer as strings, so " 15 " is sent as "15".
     */
    private void showUpdateStock(MaProductsNewBean maProductsNewBean) {
        Dialog dialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_ma_ware_edit);

        TextView tvTitle = dialog.findViewById(R.id.tv_item_product_title);
        EditText etNumber = dialog.findViewById(R.id.et_dialog_number);

        tvTitle.setText(maProductsNewBean.getTitle());
        etNumber.setText("" + maProductsNewBean.getRemainNumber());

        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.dialog_submit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = etNumber.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    ToastUtils.showShort("数量不能为空");
                } else {
                    int value;
                    try {
                        value = Integer.parseInt(number);
                    } catch (NumberFormatException e) {
                        ToastUtils.showShort("数量格式不正确");
                        return;
                    }
                    doHttpDeal(new MaWareUpdateStockApi(maProductsNewBean.getId() + "", value + ""));
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    private void showConfirmPutDownDialog(int position) {
        // The item is read from the adapter when the dialog opens, not when the user confirms.
        // Nothing is sent on cancel.
        final MaProductsNewBean maProductsNewBean = productsAdapter.getData().get(position);
        // Only a positive answer sends MaPutDownGoodsApi.
        DialogManager.show2btn(mContext, "确认要下架吗?", true,true, new DialogManager.OnResultListener() {
            @Override
            public void onResult(boolean isPositive) {
                if (isPositive) {
                    doHttpDeal(new MaPutDownGoodsApi(maProductsNewBean.getId() + ""));
                }
            }
        }).show();
    }

    /**
     * finishRefresh runs first for every path, so the refresh indicator also stops after edit
     * responses.
     */
    @Override
    public void onSafeSuccess(String apiPath, String content) {
        BaseBeans baseBeans;

        smartRefresh.finishRefresh();

        switch (apiPath) {

            case "producBatch/qryPutawayPrudctBatchList": // 已上架的商品列表
                baseBeans = jsonToList(content, MaProductsNewBean.class);
                // An empty result clears the adapter, shows the empty view and stops load-more.
                if (baseBeans.getTotal() == 0) {
                    productsAdapter.setNewData(null);
                    empty.show();
                    productsAdapter.loadMoreEnd();
                } else {
                    empty.hide();
                    if (page == 1) {
                        productsAdapter.setNewData(baseBeans.getData());
                    } else {
                        productsAdapter.addData(baseBeans.getData());
                    }
                    // Load-more stops once the accumulated row count equals the server total; if
                    // pages hold 10 items and the total is 25, page 2 leaves 20 rows and keeps
                    // loading, while page 3 reaches 25 and ends.
                    if (productsAdapter.getData().size() == baseBeans.getTotal()) {
                        productsAdapter.loadMoreEnd();
                    } else {
                        productsAdapter.loadMoreComplete();
                    }
                }
                break;

            // Each edit reloads from page 1 so the list shows the server's updated values.
            case "producBatch/editMarketPrice": // 更新商品价格
            case "producBatch/editProdPrice":
            case "producBatch/editProdPrice2": // 更新商品价格2
            case "center/updateStock": // 库存更新
                ToastUtils.showShort("操作成功");
                page = 1;
                initData();
                break;

            // After a take-down the list is reloaded from page 1 rather than removing the row
            // locally.
            case "producBatch/editSoldOutPBbatch":
                ToastUtils.showShort("操作成功");
                page = 1;
                initData();
                break;

            // Responses for other paths change nothing here.
            default:
                break;
        }
    }
}
