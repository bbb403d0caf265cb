/*
 * Lists total-price adjustment audits and sends pass or reject decisions from a list screen that
 * runs in one of two modes, taken from the "data" intent extra: pending audits or audit history.
 * getNewData picks the list endpoint from the mode and the stored user type. Item button clicks
 * check the row, ask for confirmation and post an audit request. onSafeSuccess either hands a
 * parsed page to the list base class or, after a successful audit, reloads from page 1.
 */
package com.brisario.app.ui.manager.activity;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseListActivity;
import com.brisario.app.http.PostApi.SaleBoss.GeneralTotalPriceAuditApi;
import com.brisario.app.http.PostApi.SaleBoss.SaleBossTotalPriceAuditApi;
import com.brisario.app.http.PostApi.SaleBoss.SaleBossTotalPriceAuditListApi;
import com.brisario.app.http.PostApi.SaleBoss.SaleBossTotalPriceAuditListHistoryApi;
import com.brisario.app.http.PostApi.general.GeneralTotalPriceAuditListApi;
import com.brisario.app.model.TotalPriceModifyBean;
import com.brisario.app.ui.manager.adapter.TotalPriceModifyAdapter;
import com.brisario.app.utils.basic.DialogManager;
import com.selnero.lib.utils.CommonUtils;

public class MaTotalPriceListActivity extends BaseListActivity {

    /**
     * Mode value for the history list; any other value, including the default 0 when the extra is
     * missing, gives the pending list.
     */
    public static final int HISTORY = 1;    /*历史记录*/

    private int type;

    public static Intent newIntent(int type) {
        return new Intent(App.getContext(), MaTotalPriceListActivity.class)
                .putExtra("data", type);
    }

    @Override
    protected void init() {
        super.init();
        // This must run before getAdapter and initView, because both read type to pick the adapter
        // mode and the title.
        type = getIntent().getIntExtra("data", 0);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new TotalPriceModifyAdapter(type);
    }

    @Override
    protected void initView() {
        super.initView();
        initTitle(type == HISTORY ? "总价审核历史" : "调整总价审核");
        // Only the pending list gets the right-hand icon, and onRightClick then opens this same
        // screen in HISTORY mode.
        if (type != HISTORY) setImgRight(R.mipmap.histrocal);
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        startActivity(newIntent(HISTORY));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            // Repeated quick taps on the same view are dropped, so one tap sends at most one
            // confirmation dialog.
            if (CommonUtils.isFastDoubleClick(view1)) return;
            TotalPriceModifyBean bean = (TotalPriceModifyBean) mAdapter.getData().get(position);
            switch (view1.getId()) {
                case R.id.item_business_check_pass_et:
                    if (isValid(bean)) {
                        // An account type of "0" uses the allowance amount and weight overload;
                        // every other type uses the single audit price.
                        if ("0".equals(bean.getAccountType())) {
                            showDialog(bean.getId(), true, bean.getRemark(), bean.getAllowanceAmount(), bean.getAllowanceWeight());
                        } else {
                            showDialog(bean.getId(), true, bean.getRemark(), bean.getAuditPrice());
                        }
                    }
                    break;
                // Reject skips isValid, so a row with zero or empty values can still be rejected.
                case R.id.item_business_check_no_pass_et:
                    if ("0".equals(bean.getAccountType())) {
                        //按折损记
                        showDialog(bean.getId(), false, bean.getRemark(), bean.getAllowanceAmount(), bean.getAllowanceWeight());
                    } else {
                        // For the price overload, reject always sends a fixed price of 1 instead
                        // of the row's audit price.
                        showDialog(bean.getId(), false, bean.getRemark(), 1d);
                    }
                    break;
            }
        });
    }

    @Override
    protected void getNewData(int page) {
        // Only user types 3 and 8 get a request; for any other type nothing is loaded. In history
        // mode, the second argument is 2 for type 3 and 3 for type 8.
        if (type == HISTORY) {
            switch (spHelper.getUserType()) {
                case 3:
                    doHttpDeal(new SaleBossTotalPriceAuditListHistoryApi(page, 2));
                    break;
                case 8:
                    doHttpDeal(new SaleBossTotalPriceAuditListHistoryApi(page, 3));
                    break;
            }
        } else {
            switch (spHelper.getUserType()) {
                case 3:
                    doHttpDeal(new SaleBossTotalPriceAuditListApi(page));
                    break;
                case 8:
                    doHttpDeal(new GeneralTotalPriceAuditListApi(page));
                    break;
            }
        }
    }

    /**
     * A value that is null or not numeric fails Double.parseDouble, stays 0 and is rejected as
     * zero. The amount is checked before the weight, so only the first failure is reported. For
     * example, an amount of "abc" shows the amount toast and returns false without reading the
     * weight.
     */
    private boolean isValid(TotalPriceModifyBean bean) {
        boolean ok = true;
        if ("0".equals(bean.getAccountType())) {
            //按折损价
            String weight = bean.getAllowanceWeight();
            String amount = bean.getAllowanceAmount();
            double num = 0;
            try {
                num = Double.parseDouble(amount);
            } catch (Exception e) {
            }
            if (0 == num) {
                ToastUtils.showShort("折损价格不能为零！");
                return false;
            }

            double w = 0;
            try {
                w = Double.parseDouble(weight);
            } catch (Exception e) {
            }
            if (0 == w) {
                ToastUtils.showShort("折损重量不能为零！");
                return false;
            }
        } else {
            // Exact comparison with 0: any nonzero price, including a negative one, passes.
            if (bean.getAuditPrice() == 0) ok = false;
            if (!ok) ToastUtils.showShort("请输入调整价格不能为零！");
        }
        return ok;
    }

    /**
     * 总价审批--按重量记
     */
    private void showDialog(long id, boolean isPass, String remark, double price) {
        // The request is sent only when the dialog returns true; isPass becomes status "1" or "0".
        // This overload always uses SaleBossTotalPriceAuditApi, whatever the user type.
        DialogManager.show2btn(mContext, "温馨提示", "是否提交审核结果?", true, true, result -> {
            if (result) {
                doHttpDeal(new SaleBossTotalPriceAuditApi(id, isPass ? "1" : "0",
                        remark, price));
            }
        });
    }

    /**
     * 总价审批--按折损价
     */
    private void showDialog(long id, boolean isPass, String remark, String amount, String weight) {
        DialogManager.show2btn(mContext, "温馨提示", "是否提交审核结果?", true, true, result -> {
            if (result) {
                // User type 8 sends only the id, status and remark, so the amount and weight are
                // dropped; other types besides 3 and 8 send nothing.
                switch (spHelper.getUserType()) {
                    case 3:
                        doHttpDeal(new SaleBossTotalPriceAuditApi(id, isPass ? "1" : "0",
                                remark, amount, weight));
                        break;
                    case 8:
                        doHttpDeal(new GeneralTotalPriceAuditApi(id, isPass ? "1" : "0",
                                remark));
                        break;
                }
            }
        });
    }

    @Override
    public void onSafeSuccess(String api, String data) {
        super.onSafeSuccess(api, data);
        switch (api) {
            case "deliver/queryAmountApr":
            case "deliver/queryHisAmountApr":
            case "deliver/queryAmountAprByAd":
                onResponse(jsonToList(data, TotalPriceModifyBean.class));
                break;
            case "deliver/salesApproval":
            case "deliver/adminApproval ":
                ToastUtils.showShort("操作成功!");
                // Resetting page before reloading replaces the list with a fresh first page that
                // reflects the audited row.
                page = 1;
                getNewData(page);
                break;
        }
    }
}
