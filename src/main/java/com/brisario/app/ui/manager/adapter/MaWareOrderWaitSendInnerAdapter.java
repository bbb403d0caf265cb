/*
 * Binds goods lines for orders waiting to ship: title, quantity with its per-unit label and the
 * display price in red, plus the shared bottom tips.
 */
package com.brisario.app.ui.manager.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.utils.ViewUtils;

import java.util.List;

public class MaWareOrderWaitSendInnerAdapter extends BaseQuickAdapter<OrderGoodsListBean,BaseViewHolder> {
    /**
     * 0 replaces the weight text with the pending-weighing label; other values leave the weight
     * field as the layout provides it.
     */
    private int from;

    public MaWareOrderWaitSendInnerAdapter(List<OrderGoodsListBean> data,int from) {
        super(R.layout.item_ma_order_detail,data);
        this.from = from;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsListBean item) {
        ViewUtils.configBottomTips(helper.itemView,item);
        helper.setText(R.id.tv_item_product_title,item.getTitle())
                .setText(R.id.item_order_detail_number_tv,item.getGoodsNumber() + item.getPerUnit())
                .setText(R.id.tv_item_ma_product_price,item.getDisplayPriceFormat())
                .setTextColor(R.id.tv_item_ma_product_price, ContextCompat.getColor(mContext,R.color.ma_order_red))
        ;
        if (from == 0) {//待称重

            helper.setText(R.id.item_order_detail_weight_tv, "待称重")
                    .setTextColor(R.id.item_order_detail_weight_tv, ContextCompat.getColor(mContext, R.color.color_ma_blue));
        }
    }
}
