/*
 * Lists orders waiting for a unit price, page by page, and lets the user price each order's goods
 * in a bottom dialog. A refresh resets page to 1 and load-more increments it, and both reissue the
 * same list request; onSafeSuccess tells the replies apart by their API path. Tapping an order's
 * price button stores its position and opens the dialog, whose confirm button checks the entered
 * prices and sends them with the goods ids. When the price update succeeds, the row at the stored
 * position is removed and the dialog is dismissed.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.app.Dialog;
import android.content.Intent;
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
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.enums.Empty;
import com.brisario.app.http.PostApi.Ma.MaOrderProductsPriceConfirmApi;
import com.brisario.app.http.PostApi.Ma.MaOrdersWaitPriceConfirmApi;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.model.ma.MaOrdersManagerBean;
import com.brisario.app.ui.DialogUtils;
import com.brisario.app.ui.manager.adapter.MaOrderProductsDialogPriceConfirmAdapter;
import com.brisario.app.ui.manager.adapter.MaOrdersWaitPriceConfirmAdapter;
import com.brisario.app.utils.basic.DialogManager;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.StringUtils;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MaSaleOrdersWaitPriceConfirmActivity extends BaseActivity{

    @BindView(R.id.rv_activity_ma_orders_wait_price_confirm)
    RecyclerView rvActivityMaOrdersWaitPriceConfirm;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.empty)
    EmptyLayout empty;
    /**
     * One-based page number for the list request. A value of 1 means the reply replaces the list,
     * and any higher value appends to it.
     */
    private int page=1;
    private MaOrdersWaitPriceConfirmAdapter maOrdersWaitPriceConfirmAdapter;
    @Deprecated
    public static Intent newIntent(){
        return new Intent(App.getContext(), MaSaleOrdersWaitPriceConfirmActivity.class);
    }

    @Override
    protected void initView() {
        initTitle(R.string.price_wait_confirm);
        empty.setContent(Empty.EMPTY_NO_DATA);
        maOrdersWaitPriceConfirmAdapter = new MaOrdersWaitPriceConfirmAdapter();
        rvActivityMaOrdersWaitPriceConfirm.setLayoutManager(new LinearLayoutManager(mContext));
        rvActivityMaOrdersWaitPriceConfirm.setAdapter(maOrdersWaitPriceConfirmAdapter);
    }

    @Override
    protected void initData() {
        // Requests whatever page currently holds, so callers set page before calling.
        doHttpDeal(new MaOrdersWaitPriceConfirmApi(page));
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

        maOrdersWaitPriceConfirmAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                initData();
            }
        },rvActivityMaOrdersWaitPriceConfirm);

        maOrdersWaitPriceConfirmAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns at once when CommonUtils.isFastDoubleClick reports a repeated tap.
                if(CommonUtils.isFastDoubleClick(view))return;
                switch (view.getId()){
                    case R.id.tv_item_ma_orders_wait_price_confirm:
                        MaOrdersManagerBean bean = maOrdersWaitPriceConfirmAdapter.getData().get(position);
                        // The position is kept so the success handler can remove this row once the
                        // server accepts the new prices.
                        confirmPricePosition = position;
                        showConfirmPriceDialog(bean);
                        break;
                    case R.id.tv_item_ma_orders_phone:
                        // The number dialled is the text shown on the tapped phone view.
                        DialogUtils.showCallDialog(mContext,((TextView)view).getText().toString());
                        break;
                }
            }
        });
    }

    /**
     * Both fields are written when a dialog opens and read in onSafeSuccess, which takes them to
     * refer to the last dialog opened.
     */
    private int confirmPricePosition;
    private Dialog mPriceDialog;

    private void showConfirmPriceDialog(MaOrdersManagerBean bean){
        // Each call builds a new dialog and overwrites mPriceDialog, so only the latest one is
        // dismissed on success.
        mPriceDialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_ma_orders_products_price_confirm);
        MaOrderProductsDialogPriceConfirmAdapter dialogPriceConfirmAdapter = new MaOrderProductsDialogPriceConfirmAdapter(bean.getOrderGoodsList(), 1);
        RecyclerView rv = mPriceDialog.findViewById(R.id.rv_dialog_list);
        // The cast requires the list's parent in the dialog layout to be a LinearLayout. The list
        // is then stretched to full width and sized to its rows.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        rv.setLayoutParams(layoutParams);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(dialogPriceConfirmAdapter);
        ((TextView) mPriceDialog.findViewById(R.id.tv_dialog_ma_order_code)).setText(bean.getOrderCode());
        // The close icon only dismisses the dialog; nothing is sent.
        mPriceDialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(view -> mPriceDialog.dismiss());
        mPriceDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<OrderGoodsListBean> data = dialogPriceConfirmAdapter.getData();
                // This first pass only validates. If any row's price field is empty or parses to
                // zero ("0", "0.00"), a toast is shown and nothing is sent. A row that is not laid
                // out has no field, so its price is read from the bean, where the field writes it.
                for(int i=0;i<data.size();i++){
                    EditText et = (EditText) dialogPriceConfirmAdapter.getViewByPosition(rv, i, R.id.et_dialog_price);
                    String s = et != null ? et.getText().toString() : data.get(i).getWaitPrice() + "";
                    double v;
                    try {
                        // A value that is not a number counts as 0, so it is rejected just like an
                        // empty field.
                        v = TextUtils.isEmpty(s) ? 0 : Double.parseDouble(s);
                    } catch (NumberFormatException e) {
                        v = 0;
                    }
                    if(v==0){
                        ToastUtils.showShort(R.string.please_input_no_zero_price);
                        return;
                    }
                }
                // This second pass runs only when every price passed. Ids and prices are added in
                // the same row order, so the i-th price belongs to the i-th goods id.
                List<String> ids = new ArrayList<>();
                List<String> prices = new ArrayList<>();
                for(int j=0;j<data.size();j++){
                    EditText et = (EditText) dialogPriceConfirmAdapter.getViewByPosition(rv, j, R.id.et_dialog_price);
                    String s = et != null ? et.getText().toString() : data.get(j).getWaitPrice() + "";
                    ids.add(data.get(j).getId()+"");
                    // complete a trailing decimal point, e.g. "12." -> "12.0"
                    if(s.endsWith(".")){
                        s = s+"0";
                    }
                    prices.add(s);
                }
                // The order id goes with the two lists, and the reply arrives in onSafeSuccess
                // under the editOrderGoodsInfoPrice path.
                doHttpDeal(new MaOrderProductsPriceConfirmApi(
                        StringUtils.paramList(ids),StringUtils.paramList(prices),bean.getId()+""));
            }
        });


    }

    @Override
    public void onSafeSuccess(String mHttpApi, String json) {
        switch (mHttpApi){
            case "waitingPricing/qryWaitingPricingInfo":
                // Stops the pull-to-refresh spinner; only the list reply does this.
                smartRefresh.finishRefresh();
                BaseBeans<MaOrdersManagerBean> beans = jsonToList(json, MaOrdersManagerBean.class);
                // A server total of 0 shows the empty view and ends load-more without touching the
                // adapter's rows.
                if (beans.getTotal() == 0) {
                    empty.show();
                    maOrdersWaitPriceConfirmAdapter.loadMoreEnd();
                } else {
                    empty.hide();
                    if (page == 1) {
                        maOrdersWaitPriceConfirmAdapter.setNewData(beans.getData());
                    } else {
                        maOrdersWaitPriceConfirmAdapter.addData(beans.getData());
                    }
                    // Paging stops once the rows held equal the server total or a page comes back
                    // empty. For example, with a total of 25, load-more ends when 25 rows are
                    // loaded; fewer keeps it open.
                    if (maOrdersWaitPriceConfirmAdapter.getData().size() == beans.getTotal() || beans.getData().isEmpty()) {
                        maOrdersWaitPriceConfirmAdapter.loadMoreEnd();
                    } else {
                        maOrdersWaitPriceConfirmAdapter.loadMoreComplete();
                    }
                }
                break;
            case "waitingPricing/editOrderGoodsInfoPrice":
                ToastUtils.showShort("确定单价成功");
                // Removes the priced order by the position stored when its dialog opened. It then
                // closes that dialog and shows the empty view if no rows are left.
                maOrdersWaitPriceConfirmAdapter.remove(confirmPricePosition);
                mPriceDialog.dismiss();
                empty.show(maOrdersWaitPriceConfirmAdapter.getItemCount()==0);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_orders_wait_price_confirm;
    }
}
