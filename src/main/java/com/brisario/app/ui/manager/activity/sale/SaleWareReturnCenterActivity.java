/*
 * Screen that requests the return of goods from one sales order to the central warehouse. On start
 * it reads the order id from the intent and fetches the order's returnable batches. That response
 * fills a spinner whose selection sets selectedBean and pre-fills the quantity and weight fields.
 * Submitting checks the inputs against the selected batch and posts a return request. A successful
 * submit refetches the batch list so the remaining amounts refresh. The title bar's right image
 * opens the return history list.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.sale.SaleApplyReturnWarehouseApi;
import com.brisario.app.http.PostApi.sale.SaleReturnWarehousePitchList;
import com.brisario.app.model.ReturnWareCenterPitchBean;
import com.brisario.app.utils.ViewUtils;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.selnero.lib.listener.NumberTextChangeListener;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.selnero.rxretrofit.utils.sign.StringUtil;

import java.util.ArrayList;

public class SaleWareReturnCenterActivity extends BaseActivity {
    /**
     * The order id travels under the "data" extra, and initData reads it back with 0 as the
     * default when it is missing.
     */
    public static Intent newIntent(long orderId) {
        return new Intent(App.getContext(), SaleWareReturnCenterActivity.class)
                .putExtra("data", orderId);
    }

    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.mSpinner)
    MaterialSpinner mSpinner;
    /**
     * Latest batch list from the server; each fetch that reports a total above zero replaces it.
     */
    private ArrayList<ReturnWareCenterPitchBean> mSpinnerDatas;

    private int mSelected;
    private String selectPitchId;
    private long orderId;
    /**
     * Batch used for submit and validation. It is null after a fetch returns no batches, which
     * makes submit show a toast instead of sending.
     */
    private ReturnWareCenterPitchBean selectedBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_warehouse_return;
    }

    @Override
    protected void initView() {
        initTitle("商品退回中心仓");
        setImgRight(R.mipmap.histrocal);
    }

    @Override
    protected void initData() {
        orderId = getIntent().getLongExtra("data", 0);
        etNum.addTextChangedListener(new NumberTextChangeListener(0));
        etWeight.addTextChangedListener(new NumberTextChangeListener(2));
        getNewData();
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        startActivity(SaleReturnCenterHistoryActivity.newIntent());
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        // Returns early when CommonUtils reports this click as a rapid repeat on the same view.
        if (CommonUtils.isFastDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_submit:
                String reason;
                if (selectedBean == null) {
                    ToastUtils.showShort("暂无可以退回商品批次");
                    break;
                }
                if (isValid()) {
                    reason = etReason.getText().toString();
                    String weight = etWeight.getText().toString();
                    String num = etNum.getText().toString();
                    // Arguments go in the API constructor's order: region id, order id, batch sId,
                    // count, batch name, reason and weight. Count and weight are sent as the raw
                    // strings that isValid has just checked.
                    doHttpDeal(new SaleApplyReturnWarehouseApi(selectedBean.getRegionId(),
                            orderId,
                            selectedBean.getSId(),
                            num,
                            selectedBean.getName(),
                            reason,
                            weight));
                }
                break;
        }
    }

    private void getNewData() {
        doHttpDeal(new SaleReturnWarehousePitchList(orderId));
    }


    @Override
    public void onSafeSuccess(String url, String response) {
        super.onSafeSuccess(url, response);
        switch (url) {
            case "orderSalesAudit/submitSalesAudit":
                ToastUtils.showShort("提交成功");
                // Refetching resets the form: the list response refills the fields from the first
                // batch and clears the reason.
                getNewData();
                break;

            case "orderSalesAudit/getCodeAndName":
                BaseBeans<ReturnWareCenterPitchBean> baseBeans = jsonToList(response, ReturnWareCenterPitchBean.class);
                // A null result and a total of zero both count as having no batches.
                if (baseBeans != null && baseBeans.getTotal() > 0) {
                    mSpinnerDatas = baseBeans.getData();
                    initSpinner(mSpinnerDatas);
                } else {
                    // Empties the spinner and inputs and nulls selectedBean, so a later submit
                    // shows the no-batch toast rather than validating against stale values.
                    mSpinner.setItems("");
                    etNum.setText("");
                    etWeight.setText("");
                    selectedBean = null;
                }

                // Runs on both branches, so every batch-list refresh clears the reason.
                etReason.setText("");

                break;
        }
    }

    private void initSpinner(ArrayList<ReturnWareCenterPitchBean> datas) {
        ArrayList<String> items = new ArrayList<>();
        // Picks the first batch up front so the fields match the first spinner item before any
        // selection event fires. This relies on datas being non-empty, and the only caller passes
        // it only when the total is above zero.
        selectedBean = datas.get(0);
        etNum.setText(selectedBean.getRemainNumber() + "");
        etWeight.setText(selectedBean.getWeight() + "");
        for (ReturnWareCenterPitchBean data : datas) {
            items.add(ViewUtils.getProductInfo(data).toString());
        }
        mSpinner.setItems(items);
        // 切换批次时同步显示该批次的剩余数量和重量
        mSpinner.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (view, position, id, itemName) -> {
            // position indexes datas directly because items was built from datas in the same
            // order.
            selectedBean = datas.get(position);
            etNum.setText(selectedBean.getRemainNumber() + "");
            etWeight.setText(selectedBean.getWeight() + "");
        });
    }

    private boolean isValid() {
        // Checks run in order and stop at the first failure, so only one toast shows. The count
        // must be above zero and within the batch's remaining number, the weight above zero and
        // within the batch weight, and the reason non-empty. For example, with 5 remaining,
        // entering 6 fails the second check.
        int num = StringUtil.toInteger(etNum.getText().toString());
        double weight = StringUtil.toDouble(etWeight.getText().toString());
        if (num <= 0) {
            ToastUtils.showShort("退回数量不能等于零");
            return false;
        } else if (num > selectedBean.getRemainNumber()) {
            ToastUtils.showShort("退回数量大于当前库存数量");
            return false;
        } else if (weight <= 0.0d) {
            ToastUtils.showShort("退回重量不能等于零");
            return false;

        } else if (weight > selectedBean.getWeight()) {
            ToastUtils.showShort("退回重量不能大于当前库存重量");
            return false;

        } else if (TextUtils.isEmpty(etReason.getText().toString())) {
            ToastUtils.showShort("请录入退回原因");
            return false;

        }
        return true;
    }
}
