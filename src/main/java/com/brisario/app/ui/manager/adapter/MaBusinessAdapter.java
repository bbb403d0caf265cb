/*
 * Binds a pending merchant registration for a manager. Each row gets the applicant data and image,
 * the market the shop entered, and click targets for pass, reject, phone, market and image. A
 * free-text box saves its non-empty input on the row. The sales-boss and finance blocks appear
 * only when both time and name exist. The userType passed to the constructor decides whether the
 * market-name link is shown.
 */
package com.brisario.app.ui.manager.adapter;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.ma.MaBusinessBean;
import com.selnero.lib.utils.ImageLoad;
import com.selnero.lib.utils.MyTextChangeListener;

/**
 * 经理 已申请Adapter
 */
public class MaBusinessAdapter extends BaseQuickAdapter<MaBusinessBean, BaseViewHolder> {

    /**
     * Only when this equals 3, and the row's type is 1, is the market-name view shown.
     */
    private int userType;   // 用户类型

    public MaBusinessAdapter(int userType) {
        super(R.layout.item_ma_business);
        this.userType = userType;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MaBusinessBean item) {
        // The status label reads 商户注册 for type 1 and 销售注册 for any other type.
        helper.setGone(R.id.status_lay, true)
                .setGone(R.id.divider_top, true)
                .setGone(R.id.tv_market_name, userType == 3&&item.getType() == 1)
                .setText(R.id.item_business_time_tv, "申请时间：" + item.getCreateTime())
                .setText(R.id.item_business_status_tv, item.getType() == 1 ? "商户注册" : "销售注册")
                .setText(R.id.item_business_name_tv, item.getName())
                .setText(R.id.item_business_tel_tv, item.getPhone())
                .setText(R.id.item_business_market_tv, item.getMarketName())
                .setText(R.id.item_business_number_tv, item.getCode())
                .addOnClickListener(R.id.item_business_tel_tv)
                .addOnClickListener(R.id.item_business_check_pass_et)
                .addOnClickListener(R.id.tv_market_name)
                .addOnClickListener(R.id.img)
                .addOnClickListener(R.id.item_business_check_no_pass_et);
        ImageLoad.errorLoading(mContext, item.getImgUrl(), (ImageView) helper.getView(R.id.img));
        // 商铺所在市场
        if (!TextUtils.isEmpty(item.getInputMarketName())) {
            helper.setText(R.id.tv_market_name, item.getInputMarketName());
        } else {
            // Setting an empty string keeps a recycled view from showing another row's market.
            helper.setText(R.id.tv_market_name, "");
        }

        // 处理用户输入
        EditText editText = helper.getView(R.id.item_business_input_et);
        // The watcher from the view's previous row, tagged under the input's id, is removed before
        // the text is reset, so the reset does not touch that row's data.
        Object oldWatcher = editText.getTag(R.id.item_business_input_et);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The box always starts blank on bind. Text typed earlier stays in the row's input but is
        // not shown again after a rebind.
        editText.setText("");
        TextWatcher watcher = new MyTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty trimmed text is saved, so clearing the box leaves the last
                // non-empty value on the row.
                String input = s.toString().trim();
                if (!TextUtils.isEmpty(input)) {
                    // 输入
                    getData().get(helper.getAdapterPosition()).setInput(input);
                }
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.item_business_input_et, watcher);
        // 数据填充
        if (!TextUtils.isEmpty(item.getApproveroneTime()) && !TextUtils.isEmpty(item.getUserName())) {
            // A missing remark shows as an empty string. The block is removed when either time or
            // name is absent.
            helper.setVisible(R.id.sale_boss_lay, true)
                    .setText(R.id.item_sale_name_tv, item.getUserName())
                    .setText(R.id.item_sale_time_tv, item.getApproveroneTime())
                    .setText(R.id.item_sale_mark_tv, TextUtils.isEmpty(item.getApproveroneDesc()) ? "" : item.getApproveroneDesc());
        } else {
            helper.setGone(R.id.sale_boss_lay, false);
        }
        // The finance block uses the same both-present rule.
        if (!TextUtils.isEmpty(item.getApproverthrTime()) && !TextUtils.isEmpty(item.getFinanceName())) {
            String mark = item.getApproverthrDesc();
            helper.setVisible(R.id.finance_lay, true)
                    .setText(R.id.item_finance_name_tv, item.getFinanceName())
                    .setText(R.id.item_finance_time_tv, item.getApproverthrTime())
                    .setText(R.id.item_finance_mark_tv, TextUtils.isEmpty(mark) ? "" : mark);
        } else {
            helper.setGone(R.id.finance_lay, false);
        }
    }
}
