/*
 * Renders shelf entries for a manager screen in one of three modes chosen by the type passed in,
 * each mode showing different buttons, labels and time rows, and fills each entry's product list
 * through a nested list. In mode 1 the nested rows show remaining rather than ordered quantity,
 * and tapping a price opens a price-adjust dialog hosted by the fragment given at construction.
 * Button taps in the outer rows are reported as child clicks for the owning screen to handle.
 */
package com.brisario.app.ui.manager.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.model.ma.MaPlaceOrderBean;
import com.brisario.app.ui.manager.fragment.MaSaleShelfListFragment;
import com.brisario.app.utils.PriceUtils;
import com.brisario.app.utils.ViewUtils;
import com.selnero.lib.utils.CommonUtils;

public class MaSaleShelfListAdapter extends BaseQuickAdapter<MaPlaceOrderBean, BaseViewHolder> {
    private BaseFragment baseFragment;
    /**
     * 0 and 1 select the two button layouts below; any other value shows only the shelf time row
     * with its on or off label.
     */
    private int type;

    public MaSaleShelfListAdapter(int type, MaSaleShelfListFragment baseFragment) {
        super(R.layout.item_ma_shelf);
        this.type = type;
        this.baseFragment = baseFragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaPlaceOrderBean item) {
        // setGone in this adapter library shows a view when passed true and hides it with GONE
        // when passed false.
        if (type == 0) {
            helper.setGone(R.id.lay_item_ma_product_wait_check, true)
                    .setText(R.id.tv_item_brown_bnt, "退回中心仓")
                    .setGone(R.id.item_shelf_check_pass_et, true)
                    .setGone(R.id.tv_item_brown_bnt, false)
                    .addOnClickListener(R.id.tv_item_brown_bnt)
            .addOnClickListener(R.id.item_shelf_check_pass_et);
        } else if (type == 1) {
            helper.setGone(R.id.lay_item_ma_product_wait_check, true)
                    .setGone(R.id.item_shelf_check_no_pass_et, false)
                    .setText(R.id.tv_item_brown_bnt, "退回中心仓")
                    .setText(R.id.item_goods_ware_number_tv, "库存")
                    .setGone(R.id.tv_item_brown_bnt, true)
                    .setGone(R.id.modify_price_tv, false)
                    .setGone(R.id.item_shelf_time_lay, true)
                    .addOnClickListener(R.id.item_shelf_check_no_pass_et)
                    .addOnClickListener(R.id.tv_item_brown_bnt);
            helper.setText(R.id.item_shelf_time1_tv, item.getTime());
        } else {
            helper.setGone(R.id.item_shelf_time_lay, true)
                    .setText(R.id.item_shelf_time1_tv, item.getTime());
            // Status 80 labels the time as the shelf-on time; every other status labels it as the
            // shelf-off time.
            if (item.getStatus() == 80) {//上架时间
                helper.setText(R.id.item_shelf_time1_tips_tv, "上架时间");
            } else {//下架时间
                helper.setText(R.id.item_shelf_time1_tips_tv, "下架时间");
            }
        }
        initCommonAdapter(helper, item);
    }

    /**
     * Builds a fresh inner adapter and layout manager on every bind, so a recycled row never keeps
     * the previous entry's products.
     */
    private void initCommonAdapter(BaseViewHolder helper, MaPlaceOrderBean maPlaceOrderBean) {
        RecyclerView view = helper.getView(R.id.rv_item_ma_orders_products);
        view.setLayoutManager(new LinearLayoutManager(mContext));

        BaseQuickAdapter<OrderGoodsListBean, BaseViewHolder> adapter = new BaseQuickAdapter<OrderGoodsListBean, BaseViewHolder>(R.layout.item_ma_confirmed_arrival_inner) {
            @Override
            protected void convert(BaseViewHolder helper, OrderGoodsListBean item) {
                double number;
                // Reads the outer type, so mode 1 rows list the remaining count and the others the
                // ordered count; since number is a double, a count of 3 shows as "3.0件".
                if (type == 1) {
                    number = item.getResidueNumber();
                } else {
                    number = item.getGoodsNumber();
                }
                // Items with no extra attributes show just the title; otherwise the shared
                // product-info formatter builds the label.
                helper.setText(R.id.item_goods_batch_tv, TextUtils.isEmpty(item.getRests()) ? item.getTitle() : ViewUtils.getProductInfo(item))
                        .setText(R.id.item_goods_price_tv, item.getDisplayPrice(""))
                        .setText(R.id.item_goods_number_tv, number + "件")
                        .setText(R.id.item_goods_weight_tv, item.getWeight() + "斤")
                        .addOnClickListener(R.id.item_goods_price_tv);
            }
        };
        view.setAdapter(adapter);
        adapter.setNewData(maPlaceOrderBean.getOrderGoodsList());
        // The price click listener is attached only in mode 1, so price taps in the other modes do
        // nothing even though the click is registered.
        if (type == 1) {//调价逻辑
            adapter.setOnItemChildClickListener((adapter1, view1, position) -> {
                // Repeated quick taps are dropped so a second dialog does not open over the first.
                if (CommonUtils.isFastDoubleClick(view1)) {
                    return;
                }
                OrderGoodsListBean bean = (OrderGoodsListBean) adapter1.getData().get(position);
                // Name and code are joined with no separator, so name "Apple" and code "A01" give
                // "AppleA01".
                String name = String.format("%s%s", bean.getName(), bean.getCode());
                PriceUtils.getInstance().showAdjustPriceDialog("" + bean.getsId(), name, bean, baseFragment);
            });
        }
    }
}
