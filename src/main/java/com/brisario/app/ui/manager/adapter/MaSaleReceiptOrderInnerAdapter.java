/*
 * Binds one goods line of an order detail: title, count with unit, weight with its unit suffix
 * and, depending on the count, either a not-accepted label or the formatted price. A count of zero
 * is the only case that hides the price row and shows the label instead.
 */
package com.brisario.app.ui.manager.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.utils.ViewUtils;

import java.util.List;

/*详情*/
public class MaSaleReceiptOrderInnerAdapter extends BaseQuickAdapter<OrderGoodsListBean, BaseViewHolder> {
    private int type;

    public MaSaleReceiptOrderInnerAdapter(List<OrderGoodsListBean> list, int type) {
        super(R.layout.item_ma_order_detail, list);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsListBean item) {
        // Row-wide tips are configured from the whole bean before the individual fields are set.
        ViewUtils.configBottomTips(helper.itemView, item);
        helper.setText(R.id.tv_item_product_title, item.getTitle())
                .setText(R.id.item_order_detail_number_tv, item.getGoodsNumber() + item.getNoEUnit())
                .setText(R.id.item_order_detail_weight_tv, item.getWeight() + "斤")
                .setTextColor(R.id.tv_item_ma_product_price, ContextCompat.getColor(mContext, R.color.color_666));

        // Shown first and hidden again when weight is empty, so a recycled row never keeps the
        // previous state; setVisible with false keeps the row's space in the layout.
        helper.setVisible(R.id.item_order_weight_lay, true);
        if (TextUtils.isEmpty(item.getWeight())) {
            helper.setVisible(R.id.item_order_weight_lay, false);
        }

        if (item.getGoodsNumber() == 0) {
            //数量为0视为未接单
            helper.setText(R.id.item_product_single_price_tv, "未接单")
                    .setGone(R.id.item_product_single_price_tv, true)
                    .setText(R.id.tv_item_ma_product_price_tip,"")
                    .setGone(R.id.item_ma_product_price_lay, false);
        } else {
            // Any non-zero count, negative included, shows the formatted price and hides the
            // single-price label.
            helper.setGone(R.id.item_product_single_price_tv, false)
                    .setText(R.id.tv_item_ma_product_price_tip, item.getDisplayPriceFormat())
                    .setGone(R.id.item_ma_product_price_lay, true);
        }

    }
}
