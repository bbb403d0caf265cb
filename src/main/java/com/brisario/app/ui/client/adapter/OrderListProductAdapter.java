/*
 * Binds each goods line of one order inside an order row: title, activity and promotion hints,
 * quantity, weight, unit price and, for shipped or received goods, a line total. What shows
 * depends on the goods flags and on the list type the outer adapter passes in. Several views are
 * set more than once, and the later setter decides. Activity goods stop after the shared fields,
 * and daily-send goods get an expandable info panel with a rotating arrow.
 */
package com.brisario.app.ui.client.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.OrderListBean;
import com.brisario.app.utils.ViewUtils;
import com.selnero.lib.view.expandable.ExpandableLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class OrderListProductAdapter extends BaseQuickAdapter<OrderListBean.OrderGoodsListBean, BaseViewHolder> {
    /**
     * List type from the outer adapter: 0 collapses the other-products layout, 2 collapses the
     * current-price line, and 3 switches the unit price to getDisplayPriceFormat.
     */
    private int type;
    /**
     * The goods list passed to the constructor; convert reads only its size.
     */
    private List<OrderListBean.OrderGoodsListBean> mOrderGoodsList;

    public OrderListProductAdapter(List<OrderListBean.OrderGoodsListBean> data, int type) {
        super(R.layout.item_order_product_list, data);
        this.type = type;
        this.mOrderGoodsList = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderListBean.OrderGoodsListBean m) {
        ViewUtils.configBottomTips(holder.itemView, m);
        // Some views get more than one setter in this chain, and the last one wins. The weight
        // line ends up following !isPromotion, and the price and quantity lines also hide for
        // promotion goods.
        holder.setText(R.id.tv_item_product_title, m.getTitle())
                .setGone(R.id.activityTip, m.isActivity())
                .setGone(R.id.item_product_other_layout, !m.isActivity())
                .setGone(R.id.item_product_cur_price_tv, !m.isActivity())
                .setGone(R.id.tv_item_product_weight, !m.isActivity())
                .setGone(R.id.lay_detail, m.isDailySend())
                .setGone(R.id.expand_text_view, m.isDailySend())
                .setGone(R.id.tv_price_hint, m.isPromotion())
                .setText(R.id.tv_item_product_price, m.getActivityPrice())
                .setText(R.id.tv_item_product_num, m.getInventory())
                .setText(R.id.tv_price_hint, m.getPromotionHint())
                .setText(R.id.activityTip, m.getActivityTip())
                .setGone(R.id.tv_landing_charges, m.hasLandingPrice())
                .setText(R.id.tv_landing_charges, m.getLandingPrice())
                .setGone(R.id.tv_item_product_price, !m.isPromotion())
                .setGone(R.id.tv_item_product_num, !m.isPromotion())
                .setGone(R.id.tv_item_product_weight, !m.isPromotion());
        if (m.isDailySend()) {
            holder.setText(R.id.tv_expandable, m.getActivityInfo());
            ExpandableLayout expandableTextView = holder.getView(R.id.expand_text_view);
            ImageView ivArrow = holder.getView(R.id.iv_arrow);
            View lay = holder.getView(R.id.lay_detail);
            // Each bind sets a fresh listener on both the header and the text, replacing any
            // listener left by a previous goods line. The arrow turns to 0° when expanded and to
            // 180° when collapsed, over 300 ms.
            View.OnClickListener onClickListener = v -> {
                expandableTextView.toggle();
                int deg = expandableTextView.isExpanded() ? 0 : 180;
                ivArrow.animate().rotation(deg).setDuration(300).start();
            };
            View tv = holder.getView(R.id.tv_expandable);
            lay.setOnClickListener(onClickListener);
            tv.setOnClickListener(onClickListener);
        }
        // Activity goods keep only the fields set above and skip the weight, quantity, price and
        // status lines.
        if (m.isActivity()) {
            return;
        }
        String tvProductWeight = TextUtils.isEmpty(m.getWeight()) ?
                "重量："
                : "重量：" + m.getWeight() + "斤";
        String tvProductNumText = "数量：" + m.getGoodsNumber() + m.getNoEUnit();
        ViewUtils.configPlatformPrice(holder, m);
        // The second setGone on item_product_other_layout overrides the size check, so only type
        // decides it: type 0 collapses it, and other types show it.
        holder.setGone(R.id.item_product_other_layout, mOrderGoodsList.size() > 1)
                .setGone(R.id.item_product_other_layout, type != 0)
                .setGone(R.id.item_product_cur_price_tv, type != 2)
                .setText(R.id.tv_item_product_weight, tvProductWeight)
                .setText(R.id.tv_item_product_num, tvProductNumText);
        int status = m.getStatus();
        // A goods line with quantity 0 shows 未接单 in red and a blank unit price.
        if (m.getGoodsNumber() == 0) {
            holder.setText(R.id.item_product_cur_status_tv, "未接单")
                    .setTextColor(R.id.item_product_cur_status_tv, ContextCompat.getColor(mContext, R.color.ma_order_red))
                    .setGone(R.id.item_product_cur_status_tv, true);
            holder.setText(R.id.tv_item_product_price, "");
        } else {
            holder.setText(R.id.item_product_cur_status_tv, "")
                    .setGone(R.id.item_product_cur_status_tv, false);
            if (type == 3)
                holder.setText(R.id.tv_item_product_price, m.getDisplayPriceFormat());
            else
                holder.setText(R.id.tv_item_product_price, m.getGoodsPriceFormat(m.getGoodsPrice()));
        }

        // Only for status 12 or 15. The line total is unit price times weight at two decimals with
        // HALF_DOWN, so an exact tie rounds down: price 0.5 times weight 4.69 gives 2.345 and
        // shows as ¥ 2.34. The weight must be a numeric string, or the BigDecimal constructor
        // throws NumberFormatException.
        if ((status == 12 || status == 15) && !TextUtils.isEmpty(m.getWeight())) {
            holder.setText(R.id.item_product_cur_price_tv,
                    "\u00a5 "
                            + new BigDecimal(m.getGoodsPrice())
                            .multiply(new BigDecimal(m.getWeight()))
                            .setScale(2, RoundingMode.HALF_DOWN)
                            .toPlainString());
        }
    }
}
