/*
 * Shows products in a read-only order list built on the buy-cart row layout. The checkbox and the
 * add/minus stepper are hidden and the ordered count is shown in their place. Flags on each item
 * decide whether the daily-send details, promotion hint, activity tip and platform-discount views
 * are shown. The item type picks the extra content: an expandable activity panel, a buy-N-get-one
 * hint, or the goods count. Activity rows each create a BuyCartAdapter.MyCountDownTimer kept in
 * countDownTimers, and setNewData and clear cancel all of those timers.
 */
package com.brisario.app.ui.client.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.BuyCartProductBean;
import com.brisario.app.utils.ViewUtils;
import com.selnero.lib.view.expandable.ExpandableLayout;

import java.util.ArrayList;
import java.util.List;

public class ReserveProductAdapter extends BaseQuickAdapter<BuyCartProductBean, BaseViewHolder> {

    /**
     * Holds the timers created for activity rows. Each bind of an activity row adds another one,
     * and only clear() cancels them and empties the list.
     */
    private List<BuyCartAdapter.MyCountDownTimer> countDownTimers = new ArrayList<>();

    public ReserveProductAdapter(ArrayList<BuyCartProductBean> list) {
        super(R.layout.item_product_buy_edit_num, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyCartProductBean item) {
        ViewUtils.configBottomTips(helper.itemView, item);
        // The setGone calls that depend on item flags take a "show" flag. For example,
        // isDailySend() true shows the divider, the detail row and the expandable text. The minus
        // and add ids are still registered for child clicks, even though their container
        // lay_add_minus is hidden.
        helper.setText(R.id.tv_item_product_title, item.getTitle())
                .setGone(R.id.cb_item_product_buy_cart, false)
                .setGone(R.id.tv_item_order_num, true)
                .setGone(R.id.lay_add_minus, false)
                .setGone(R.id.divider, item.isDailySend())
                .setGone(R.id.lay_detail, item.isDailySend())
                .setGone(R.id.expand_text_view, item.isDailySend())
                .setGone(R.id.tv_price_hint, item.isPromotion())
                .setGone(R.id.activityTip, item.isActivity())
                .setGone(R.id.lay_title, item.isActivity())
                .setGone(R.id.tv_item_condition_hint, !TextUtils.isEmpty(item.getConditionHit()))
                .setText(R.id.tv_item_condition_hint, item.getConditionHit())
                .setText(R.id.tv_item_product_price, item.getActivityPrice())
                .setText(R.id.tv_item_product_inventory, item.getInventory())
                .setText(R.id.activityTip, item.getActivityTip())
                .setText(R.id.tv_activity_type, item.getActivityTip())
                .setText(R.id.tv_item_product_count_unit, item.getNoEUnit())
                .addOnClickListener(R.id.tv_item_product_count_minus)
                .addOnClickListener(R.id.tv_item_product_count_add);

        // Type "1" wires up the expandable activity-info panel, type "2" writes the buy-N-get-one
        // hint, and any other type writes the goods count with its unit into tv_item_order_num.
        switch (item.getType()) {
            case "1":
                helper.setText(R.id.tv_expandable, item.getActivityInfo());
                ExpandableLayout expandableLayout = helper.getView(R.id.expand_text_view);
                ImageView ivArrow = helper.getView(R.id.iv_arrow);
                View layDetail = helper.getView(R.id.lay_detail);
                // The same listener is used for the detail row and the text. isExpanded() is read
                // after toggle(), so the arrow turns to 0° when the panel has just opened and to
                // 180° when it has just closed, over 300 ms.
                View.OnClickListener listener = v -> {
                    expandableLayout.toggle();
                    if (expandableLayout.isExpanded()) {
                        ivArrow.animate().rotation(0).setDuration(300).start();
                    } else {
                        ivArrow.animate().rotation(180).setDuration(300).start();
                    }

                };
                View tvExpandable = helper.getView(R.id.tv_expandable);
                layDetail.setOnClickListener(listener);
                tvExpandable.setOnClickListener(listener);
                break;
            case "2":
                // For example, a sendPromotionNumber of 3 gives "满3件送1件".
                helper.setText(R.id.tv_price_hint, String.format("满%s件送1件",item.getSendPromotionNumber()));
                break;
            default:
                // This is plain concatenation: a goods number of 5 and a unit of "kg" give "5kg".
                helper.setText(R.id.tv_item_order_num, item.getGoodsNumber() + item.getNoEUnit());
                break;
        }
        if (item.isActivity()) {
            // The timer gets the holder's current adapter position and row view and is recorded so
            // that clear() can cancel it. Activity rows always hide the platform-discount icon and
            // price row.
            BuyCartAdapter.MyCountDownTimer timer = new BuyCartAdapter.MyCountDownTimer(item.getTime(), helper.getAdapterPosition(), helper.itemView);
            countDownTimers.add(timer);
            helper.setGone(R.id.iv_platform_discount, false)
                    .setGone(R.id.lay_platform_price, false);
        } else {
            // Non-activity rows show the discount views only when preferentialStatus is 1. The
            // text joins the price and the per-unit string, so 1.5 and "/斤" give "平台优惠减1.5/斤".
            helper.setGone(R.id.iv_platform_discount, item.getPreferentialStatus() == 1)
                    .setGone(R.id.lay_platform_price, item.getPreferentialStatus() == 1)
                    .setText(R.id.tv_platform_price, String.format("平台优惠减%s", item.getPreferentialPrice() + item.getPerUnit()));
        }
    }

    @Override
    public void setNewData(@Nullable List<BuyCartProductBean> data) {
        clear();
        super.setNewData(data);
    }

    /**
     * Cancels every recorded timer and then empties the list. With no timers recorded it does
     * nothing.
     */
    public void clear() {
        if (countDownTimers.size() > 0) {
            for (BuyCartAdapter.MyCountDownTimer timer : countDownTimers) {
                timer.cancel();
            }
            countDownTimers.clear();
        }
    }
}
