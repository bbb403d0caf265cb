/*
 * Binds past review records (MaProductsNewBean) into item_ma_products_status. Each row shows the
 * title, stock, display price, applicant name and approval time, plus a result label. The label is
 * coloured green when the status is "1" and red for any other status, including null.
 */
package com.brisario.app.ui.manager.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.ma.MaProductsNewBean;
import com.brisario.app.utils.ViewUtils;
import com.brisario.app.utils.basic.SharePreferencesHelper;

public class MaProductsManagerHistroyAdapter extends BaseQuickAdapter<MaProductsNewBean, BaseViewHolder> {

    /**
     * Created once here and never read by convert, so binding does not depend on user type.
     */
    private SharePreferencesHelper sp;

    public MaProductsManagerHistroyAdapter() {
        super(R.layout.item_ma_products_status);
        sp = new SharePreferencesHelper();
    }

    @Override
    protected void convert(BaseViewHolder helper, MaProductsNewBean item) {

        helper.setText(R.id.tv_item_product_title, item.getTitle())
                .setText(R.id.tv_item_ma_product_all_count, mContext.getString(R.string.product_stock, item.getYield() + item.getNoEUnit()))
                .setText(R.id.tv_item_ma_product_price_tip, item.getDisplayPriceFormat());

        // Both the head row and the time row are set visible, because this adapter always shows
        // the applicant and the approval time.
        helper.setVisible(R.id.item_product_head_lay, true)
                .setText(R.id.item_product_apply_name_tv, "申请人：" + item.getUserName())
                .setVisible(R.id.item_product_time_lay, true)
                .setText(R.id.tv_time, item.getApproval_time());
        // "1".equals is used so that a null status falls into the not-approved branch instead of
        // throwing.
        if("1".equals(item.getStatus())){
            helper  .setText(R.id.item_product_apply_time_tv, "审核通过")
                    .setTextColor(R.id.item_product_apply_time_tv, ContextCompat.getColor(mContext, R.color.ma_order_green))  ;
        }else {
            helper  .setText(R.id.item_product_apply_time_tv, "审核不通过")
                    .setTextColor(R.id.item_product_apply_time_tv, ContextCompat.getColor(mContext, R.color.ma_order_red));
        }

        ViewUtils.configBottomTips(helper.itemView, item);

    }
}
