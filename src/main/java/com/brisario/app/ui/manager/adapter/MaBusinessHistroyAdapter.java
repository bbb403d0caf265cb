/*
 * Lists a manager's past merchant reviews. The text fields are copied straight from the bean. The
 * status label reads passed in green only when the status string equals "1"; otherwise it reads
 * failed in red.
 */
package com.brisario.app.ui.manager.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.ma.MaHistroyBean;

/**
 * 经理 历史已申请Adapter
 */
public class MaBusinessHistroyAdapter extends BaseQuickAdapter<MaHistroyBean, BaseViewHolder> {

    public MaBusinessHistroyAdapter() {
        super(R.layout.item_ma_business_histroy);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaHistroyBean item) {
        helper.setText(R.id.item_business_name_tv, item.getTrue_name())
                .setText(R.id.item_business_tel_tv, item.getPhonenumber())
                .setText(R.id.item_business_market_tv, item.getMarket_name())
                .setText(R.id.item_business_number_tv, item.getMerchant_code())
                .setText(R.id.item_business_time_tv, item.getCreate_time())
                .setText(R.id.item_business_input_tv, item.getCustomer_code());
        // The status is compared as a string, so null or any other value, " 1" included, counts as
        // not passed.
        if ("1".equals(item.getStatus())) {
            helper.setText(R.id.item_business_status_tv, "审核通过")
                    .setTextColor(R.id.item_business_status_tv, ContextCompat.getColor(mContext, R.color.ma_order_green));
        } else {
            helper.setText(R.id.item_business_status_tv, "审核不通过")
                    .setTextColor(R.id.item_business_status_tv, ContextCompat.getColor(mContext, R.color.ma_order_red));
        }
    }
}
