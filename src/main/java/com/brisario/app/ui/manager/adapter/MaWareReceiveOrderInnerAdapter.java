/*
 * Binds read-only goods rows for accepted warehouse orders. Activity items show their hint,
 * inventory and activity price and hide the price layout. Other items show the ordered quantity
 * with its unit, the weight in 斤 and a platform discount line when there is one. They also show
 * either the display price or, when the quantity is zero, a "未接单" marker.
 */
package com.brisario.app.ui.manager.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.utils.ViewUtils;

import java.util.List;

/**
 * Description :仓库负责人
 */
public class MaWareReceiveOrderInnerAdapter extends BaseQuickAdapter<OrderGoodsListBean,BaseViewHolder> {

    public MaWareReceiveOrderInnerAdapter(List<OrderGoodsListBean> items) {
        super(R.layout.item_ma_order_detail, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsListBean item) {

        ViewUtils.configBottomTips(helper.itemView, item);

        // The price layout visibility set here is only a default; for non-activity rows the
        // quantity check below sets it again.
        helper.setText(R.id.tv_item_product_title, item.getTitle())
                .setGone(R.id.tv_price_hint, item.isActivity())
                .setGone(R.id.activityTip, item.isActivity())
                .setGone(R.id.item_ma_product_price_lay, !item.isActivity())
                .setText(R.id.activityTip, item.getActivityTip());

        // Activity goods hide the price layout. item_order_detail_number_tv is set twice here, and
        // the activity price, written last, is what shows.
        if (item.isActivity()) {
            TextView tv = helper.getView(R.id.tv_price_hint);
            tv.setBackground(item.getBackground());
            helper.setGone(R.id.tv_num_label, false).
                    setGone(R.id.label_tv, false).
                    setText(R.id.item_order_detail_number_tv, item.getInventory()).
                    setText(R.id.item_order_detail_weight_tv, item.getInventory()).
                    setText(R.id.tv_price_hint, item.getHint()).
                    setText(R.id.item_order_detail_number_tv, item.getActivityPrice());
        } else {
            // Non-activity rows show the number and weight labels that activity rows hide.
            helper.setGone(R.id.tv_num_label, true)
                    .setGone(R.id.label_tv, true);
            // The weight shows with 斤 appended, or stays empty when getWeight is null, instead of
            // printing "null斤". The platform discount views appear only when hasPlatformPrice is
            // true.
            helper.setText(R.id.item_order_detail_number_tv, item.getGoodsNumber() + item.getPerUnit())
                    .setText(R.id.item_order_detail_weight_tv, item.getWeight() != null ? item.getWeight() + "斤" : "")
                    .setGone(R.id.iv_platform_discount, item.hasPlatformPrice())
                    .setGone(R.id.lay_platform_price, item.hasPlatformPrice())
                    .setText(R.id.tv_platform_price, String.format("平台优惠减%s", item.getPreferentialPrice() + item.getPerUnit()));

            // A zero quantity clears the quantity text set just above and hides the price layout
            // and its tip, leaving only "未接单".
            if (item.getGoodsNumber() == 0) {
                helper.setText(R.id.item_product_single_price_tv, "未接单").
                        setGone(R.id.item_product_single_price_tv, true).
                        setText(R.id.item_order_detail_number_tv, "").
                        setGone(R.id.item_ma_product_price_lay, false).
                        setText(R.id.tv_item_ma_product_price_tip,"");
            } else {
                // Rewrites the same quantity text as above, shows the price layout and fills its
                // tip from getDisplayPriceFormat.
                helper.setGone(R.id.item_product_single_price_tv, false)
                        .setText(R.id.item_order_detail_number_tv, item.getGoodsNumber() + item.getPerUnit())
                        .setGone(R.id.item_ma_product_price_lay, true)
                        .setText(R.id.tv_item_ma_product_price_tip,item.getDisplayPriceFormat());
            }
        }
    }
}
