/*
 * Binds each goods line of an order detail, choosing between an activity layout and a normal
 * priced layout, and for type 6 adds editable return quantity and weight. Minimum and applied
 * prices are built as coloured spans first. A single visibility chain then decides which price,
 * activity and weight views show. Normal lines get platform price, count, weight and either a
 * price or a not-accepted label. In return mode, text watchers write each edit back into the held
 * goods list, found by the holder's current position.
 */
package com.brisario.app.ui.manager.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.utils.ViewUtils;
import com.selnero.lib.listener.NumberTextChangeListener;
import com.selnero.lib.utils.MathUtils;
import com.selnero.lib.utils.MyTextChangeListener;
import com.selnero.lib.utils.PriceUtils;
import com.selnero.rxretrofit.utils.sign.StringUtil;

import java.util.List;

/**
 * 订单详情列表
 */

public class MaSaleOrderInnerAdapter extends BaseQuickAdapter<OrderGoodsListBean, BaseViewHolder> {

    /**
     * Fixed per adapter; only 6 is tested, and it turns every normal line into a return-entry row.
     */
    private int type;
    /**
     * Kept so the return watchers can look up and update the row object by position.
     */
    private List<OrderGoodsListBean> orderGoodsList;

    public MaSaleOrderInnerAdapter(List<OrderGoodsListBean> productList, int type) {
        super(R.layout.item_ma_order_detail, productList);
        this.type = type;
        this.orderGoodsList = productList;
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsListBean product) {

        ViewUtils.configBottomTips(helper.itemView, product);

        // Red used for the numbers inside both price spans below.
        int textColor = App.getContext().getResources().getColor(R.color.text_money_red2);


        // Built for every line even when the view ends up hidden; the value is the minimum price
        // followed by the per-unit text.
        SpannableStringBuilder minPriceInfo = new SimplifySpanBuild().append("最低单价：")
                .append(new SpecialTextUnit(product.getGoodsPriceMin() + product.getPerUnit())
                        .setTextColor(textColor))
                .build();

        SpannableStringBuilder minApplyPriceInfo = new SimplifySpanBuild().append("申请单价：")
                .append(new SpecialTextUnit(product.getApplyGoodsPriceMin() + product.getPerUnit())
                        .setTextColor(textColor))
                .build();


        // Activity lines show the hint and activity tip and hide the price and weight layouts. The
        // minimum-price line shows only when it is nonzero, the applied price shows when
        // PriceUtils reports one, and the count layout is hidden for promotions.
        helper.setGone(R.id.tv_price_hint, product.isActivity())
                .setGone(R.id.activityTip, product.isActivity())
                .setText(R.id.activityTip, product.getActivityTip())

                .setGone(R.id.tv_low_price, !MathUtils.isZero(product.getGoodsPriceMin()))
                .setText(R.id.tv_low_price, minPriceInfo)

                .setGone(R.id.tv_apply_low_price, PriceUtils.hasApplyPrice(product.getApplyGoodsPriceMin(), product.getGoodsPriceMin()))
                .setText(R.id.tv_apply_low_price, minApplyPriceInfo)

                .setGone(R.id.item_ma_product_price_lay, !product.isActivity())

                .setText(R.id.tv_item_product_title, product.getTitle())

                .setGone(R.id.tv_landing_charges, product.hasLandingPrice())

                .setText(R.id.tv_landing_charges, product.getLandingPrice())

                .setGone(R.id.numLay, !product.isPromotion())

                .setGone(R.id.item_order_weight_lay, !product.isActivity());


        //活动商品
        if (product.isActivity()) {
            TextView giftHint = helper.getView(R.id.tv_price_hint);
            giftHint.setBackground(product.getBackground());

            // For activity lines the count view shows inventory, and both count labels are hidden.
            helper.setGone(R.id.label_tv, false)
                    .setGone(R.id.tv_num_label, false)
                    .setText(R.id.tv_price_hint, product.getHint())
                    .setText(R.id.item_order_detail_number_tv, product.getInventory());
        } else {
            // Normal lines reshow both labels that a recycled activity row may have hidden.
            helper.setGone(R.id.tv_num_label, true)
                    .setGone(R.id.label_tv, true);
            ViewUtils.configPlatformPrice(helper, product);

            // The count is truncated to int, so 4.0 shows as 4 plus the unit; the platform price
            // label and total show only when the preferential amount is nonzero.
            helper.setText(R.id.item_order_detail_number_tv, (int) product.getGoodsNumber() + product.getNoEUnit())
                    .setText(R.id.item_order_detail_weight_tv, product.getWeight() + " 斤")
                    .setGone(R.id.tv_platform_price_label, !MathUtils.isZero(product.getPreferentialAmount()))
                    .setGone(R.id.tv_platform_total_price, !MathUtils.isZero(product.getPreferentialAmount()));


            // An empty weight makes the weight layout invisible, keeping its space, rather than
            // gone.
            if (TextUtils.isEmpty(product.getWeight())) {
                helper.setVisible(R.id.item_order_weight_lay, false);
            }


            // A count of exactly 0 shows the not-accepted label instead of the price; otherwise
            // the second price format fills the price view.
            if (product.getGoodsNumber() == 0.0) {
                helper.setText(R.id.item_product_single_price_tv, "未接单")
                        .setGone(R.id.item_product_single_price_tv, true)
                        .setText(R.id.tv_item_ma_product_price_tip, "")
                        .setGone(R.id.item_ma_product_price_lay, false);
            } else {
                helper.setGone(R.id.item_product_single_price_tv, false)
                        .setGone(R.id.tv_item_ma_product_price, true)
                        .setText(R.id.tv_item_ma_product_price, product.getDisplayPriceFormat2(""))
                        .setGone(R.id.item_ma_product_price_lay, true);
            }





            // 可填写退货数量和重量
            if (type == 6) {

                // Return mode overrides the earlier price views: the line under the title becomes
                // the plain unit price.
                SimplifySpanBuild spanBuild2 = new SimplifySpanBuild();
                spanBuild2.append(new SpecialTextUnit("价格："));
                spanBuild2.append(new SpecialTextUnit("¥" + product.getGoodsPrice() + product.getPerUnit(), mContext.getResources().getColor(R.color.text_normal)));

                TextView productSinglePriceTv = helper.getView(R.id.item_product_single_price_tv);
                // The line total is count times unit price rounded to two places, so 3 × 12.5
                // gives 37.5, shown as ¥ 37.5.
                double productTotalPrice = MathUtils.mul(product.getGoodsNumber(),product.getGoodsPrice(),2);
                productSinglePriceTv.setTextColor(mContext.getResources().getColor(R.color.text_normal));


                // Shows both return entry layouts and relabels the count as the ordered quantity.
                helper.setGone(R.id.item_ma_product_price_lay, false)
                        .setGone(R.id.lay_return_weight, true)
                        .setGone(R.id.lay_return_num, true)
                        .setVisible(R.id.item_product_single_price_tv, true)
                        .setText(R.id.item_product_single_price_tv, "¥ " + productTotalPrice)
                        .setText(R.id.tv_num_label, "下单数量：")
                        .setText(R.id.item_order_detail_number_tv, (int) product.getGoodsNumber() +product.getNoEUnit())
                        .setGone(R.id.tv_low_price, true)
                        .setText(R.id.tv_low_price, spanBuild2.build());


                EditText returnNumET = helper.getView(R.id.et_num_tv);
                EditText returnWeightET = helper.getView(R.id.et_weight_tv);


                // The current return values go in as both text and hint, so each field starts with
                // the stored figure.
                String returnNum = product.getReturns2ServerNum() + "";
                String returnWeight = product.getReturnWeight2() + "";

                returnNumET.setText(returnNum);
                returnNumET.setHint(returnNum);
                returnWeightET.setText(returnWeight);
                returnWeightET.setHint(returnWeight);


                // The watchers read the row from the holder's adapter position, so each recycled
                // holder needs them only once.
                if (returnNumET.getTag(R.id.et_num_tv) == null) {
                // The tag on the number field guards the watchers of both fields, since they are
                // added together.
                returnNumET.setTag(R.id.et_num_tv, Boolean.TRUE);
                returnNumET.addTextChangedListener(new NumberTextChangeListener(0));
                returnNumET.addTextChangedListener(new MyTextChangeListener() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                        // Each change converts the whole text and stores it on the row at the
                        // holder's position at that moment, not on the item first bound, so a
                        // recycled holder writes to the row it now shows.
                        int num = StringUtil.toInteger(s.toString());
                        orderGoodsList.get(helper.getAdapterPosition()).setReturns2ServerNum(num);
                    }
                });


                // The weight field uses the same watcher pair with 2 passed in place of 0, and
                // stores a double.
                returnWeightET.addTextChangedListener(new NumberTextChangeListener(2));
                returnWeightET.addTextChangedListener(new MyTextChangeListener() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                        double weight = StringUtil.toDouble(s.toString());
                        orderGoodsList.get(helper.getAdapterPosition()).setReturn2ServerWeight(weight);
                    }
                });
                }
            }
        }
    }
}
