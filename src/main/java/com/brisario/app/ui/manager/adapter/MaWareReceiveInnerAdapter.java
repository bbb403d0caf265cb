/*
 * Binds the goods rows of a card still waiting for the warehouse to accept, and lets the user set
 * how many of each non-activity item to take. Activity items show their hint and inventory and
 * hide the quantity editor. Other items show remaining stock and an editor whose text a watcher
 * copies into the bean's sum. The add and minus buttons are only registered here;
 * MaWareReceiveOrderAdapter steps the field, and its writes reach the bean through the same
 * watcher.
 */
package com.brisario.app.ui.manager.adapter;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.utils.ViewUtils;
import com.selnero.lib.listener.NumberTextChangeListener;
import com.selnero.lib.utils.MyTextChangeListener;

import java.util.List;

/**
 * 仓库负责人：待接单的商品适配器
 */
public class MaWareReceiveInnerAdapter extends BaseQuickAdapter<OrderGoodsListBean,BaseViewHolder> {

    public MaWareReceiveInnerAdapter(List<OrderGoodsListBean> items){
        super(R.layout.item_ma_order_products_wait_sale,items);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsListBean item) {

        ViewUtils.configBottomTips(helper.itemView, item);

        //price_hint 是私有价，activityTip 是放活动提示的，根据是否是私有价决定隐藏。
        helper.setGone(R.id.tv_price_hint,item.isActivity())
                .setGone(R.id.activityTip, item.isActivity())
                .setText(R.id.activityTip, item.getActivityTip())
        .setText(R.id.tv_landing_charges,item.getLandingPrice()).setGone(R.id.tv_landing_charges,item.hasLandingPrice())
                .setText(R.id.tv_item_product_title,item.getTitle())
                .setText(R.id.item_order_detail_weight_tv, item.getActivityPrice());

        // Activity items get no add or minus click targets, so the parent's count handler never
        // runs for them.
        if (item.isActivity()) {
            TextView tv = helper.getView(R.id.tv_price_hint);
            tv.setBackground(item.getBackground());
            helper.setGone(R.id.tv_inventory_label, false)
                    .setGone(R.id.item_edit_lay, false)
                    .setText(R.id.tv_price_hint, item.getHint())
                    .setText(R.id.item_order_detail_number_tv, item.getInventory());
        } else {
            ViewUtils.configPlatformPrice(helper, item);
            helper.setText(R.id.item_order_detail_number_tv, item.getRemainNumber() + item.getNoEUnit())
                    .setText(R.id.tv_item_product_count_unit, item.getNoEUnit())
                    .addOnClickListener(R.id.tv_item_product_count_add)
                    .addOnClickListener(R.id.tv_item_product_count_minus);

            LinearLayout lay = helper.getView(R.id.item_edit_lay);
            TextView tv = helper.getView(R.id.item_product_single_price_tv);

            // The quantity is truncated to int, and sum starts as it, so a row nobody edits keeps
            // its ordered count; an edit the bean holds is shown again when the row is rebound.
            int sum = (int) item.getGoodsNumber();
            if (TextUtils.isEmpty(item.getSum())) {
                item.setSum(sum + "");
            }
            // A zero ordered quantity hides the editor and shows "未接单" instead. The watchers below
            // are still attached to the hidden field.
            if (sum == 0) {
                lay.setVisibility(View.GONE);
                helper.setText(R.id.item_product_single_price_tv, "未接单").
                        setGone(R.id.item_product_single_price_tv, true);
            } else {
                lay.setVisibility(View.VISIBLE);
                helper.setGone(R.id.item_product_single_price_tv, false);
            }

            EditText tvSum = helper.getView(R.id.item_product_count_et);
            // Watchers from the previous bind are kept in a tag on the field and removed first;
            // otherwise each rebind would stack another pair on the recycled field.
            Object oldWatchers = tvSum.getTag(R.id.item_product_count_et);
            if (oldWatchers instanceof TextWatcher[]) {
                for (TextWatcher w : (TextWatcher[]) oldWatchers) {
                    tvSum.removeTextChangedListener(w);
                }
            }
            // The text is set before the new watchers are attached, so binding itself writes
            // nothing back to the bean.
            tvSum.setText(item.getSum());
            TextWatcher numberWatcher = new NumberTextChangeListener(0);
            tvSum.addTextChangedListener(numberWatcher);
            TextWatcher sumWatcher = new MyTextChangeListener() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    // The bean is looked up by the holder's current position rather than captured.
                    // A negative position, such as RecyclerView's no-position value when the
                    // holder is no longer bound, skips the write.
                    int pos = helper.getAdapterPosition();
                    if (pos >= 0) {
                        // Stored trimmed, so "12 " becomes "12".
                        getData().get(pos).setSum(s.toString().trim());
                    }
                }
            };
            tvSum.addTextChangedListener(sumWatcher);
            tvSum.setTag(R.id.item_product_count_et, new TextWatcher[]{numberWatcher, sumWatcher});
        }
    }

}
