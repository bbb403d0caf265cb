/*
 * Binds each order goods row of a list: price spans, quantity, weight, loss, subtotal and platform
 * discount, with most of that hidden for activity rows. The constructor keeps the list and a type
 * code, and convert redraws a row on each bind. For type -1, convert attaches watchers to the
 * quantity and weight inputs. Those watchers write the parsed values back into the bean at the
 * row's current position, so the adapter's data carries the entered resale amounts. Types 1, 2 and
 * 7 also show the total platform discount when it is non-zero.
 */
package com.brisario.app.ui.manager.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.utils.ViewUtils;
import com.selnero.lib.utils.MathUtils;
import com.selnero.lib.utils.MyTextChangeListener;
import com.selnero.rxretrofit.utils.sign.StringUtil;

import java.util.List;

/**
 * 营销主管
 * 退货审核
 * Adapter
 */
public class MaSaleOrderInnerMoneyAdapter extends BaseQuickAdapter<OrderGoodsListBean, BaseViewHolder> {

    private List<OrderGoodsListBean> orderGoodsList;
    /**
     * Mode code checked in convert: -1 shows the input layout, hides the price layout and attaches
     * input watchers; 1, 2 and 7 show the total platform discount.
     */
    private int                      type;

    public MaSaleOrderInnerMoneyAdapter(List<OrderGoodsListBean> orderGoodsList, int type) {
        super(R.layout.item_ma_order_money, orderGoodsList);
        this.orderGoodsList = orderGoodsList;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsListBean item) {
        // Resolved on every bind and shared by all three price spans.
        final int color = App.getContext().getResources().getColor(R.color.text_money_red);
        // Built for every row, but only set on tv_price for non-activity rows, after the early
        // return below.
        SimplifySpanBuild build = new SimplifySpanBuild("价格：");
        build.append(new SpecialTextUnit("\u00A5 ", color).setTextSize(11).useTextBold())//人民币标识
                .append(new SpecialTextUnit(item.getDisplayPriceFloat(item.getGoodsPrice()), color))//拼接价格
                .append(new SpecialTextUnit(item.getPerUnit(), color).setTextSize(10));//拼接单位

        ViewUtils.configBottomTips(helper.itemView, item);//配置底部提示tip

        // Later calls on the same view override earlier ones. tv_weight and tv_lose are first set
        // by !isActivity and then by !isPromotion, so the promotion flag decides their final
        // visibility. For example, an activity row that is not a promotion still ends with
        // tv_weight visible.
        helper.setGone(R.id.activityTip, item.isActivity())
                .setGone(R.id.activityTip, item.isActivity())
                .setGone(R.id.tv_price_hint, item.isActivity())
                .setGone(R.id.item_ma_product_price_lay, !item.isActivity() && type != -1)
                .setGone(R.id.tv_weight, !item.isActivity())//带重量
                .setGone(R.id.tv_lose, !item.isActivity())
                .setText(R.id.activityTip, item.getActivityTip())//活动角标
                .setText(R.id.tv_price_hint, item.getHint())//活动提示
                .setText(R.id.tv_num, item.getInventory())//订货起批量数+单位
                .setText(R.id.tv_price, item.getActivityPrice())//价格
                .setText(R.id.tv_title, item.getTitle())
                .setGone(R.id.tv_price, !item.isPromotion())//活动和促销角标互斥
                .setGone(R.id.tv_num, !item.isPromotion())//活动和促销角标互斥
                .setGone(R.id.tv_weight, !item.isPromotion())//活动和促销角标互斥
                .setGone(R.id.tv_lose, !item.isPromotion())//活动和促销角标互斥
                .setGone(R.id.tv_landing_charges, item.hasLandingPrice())//落地价
                .setText(R.id.tv_landing_charges, item.getLandingPrice());//落地价

        // Activity rows stop here, so they get no quantity, weight, subtotal or discount text and
        // no input watchers.
        if (item.isActivity()) {//活动item覆盖白色背景
            ((TextView) helper.getView(R.id.tv_price_hint)).setBackground(item.getBackground());
            return;//不再处理其他UI
        }
        //不是活动商品
        helper.setGone(R.id.lay_input, type == -1)
                .setText(R.id.tv_num, "数量：" + (int) item.getGoodsNumber() + item.getNoEUnit())
                .setText(R.id.tv_weight, "重量：" + item.getWeight() + " 斤")
                .setText(R.id.tv_lose,"折损：\u00A5 " + item.getAllowanceAmount())
                .setText(R.id.tv_price, build.build())
                .setGone(R.id.tv_item_ma_product_price_tip, !MathUtils.isZero(item.getSubtotal()))//为0 不展示
                .setGone(R.id.tv_subtotal, !MathUtils.isZero(item.getSubtotal()))//小计
                .setText(R.id.tv_subtotal, "\u00A5 " + item.getSubtotal())
                .setGone(R.id.iv_platform_discount, item.hasPlatformPrice())//平台优惠icon
                .setGone(R.id.lay_platform_price, item.hasPlatformPrice())//:平台优惠布局
                .setText(R.id.tv_platform_price,
                            String.format("平台优惠减%s", item.getPreferentialPrice() + item
                                    .getPerUnit()));//单价优惠金额

        //总平台优惠
        String platformPriceText = String.format("\u00A5 %s", item.getPreferentialAmount());
        // Cases 1, 2 and 7 run the same code. Any other type leaves the total-discount views as
        // the layout or an earlier bind left them.
        switch (type) {
            case 1:
            case 2:
                helper.setText(R.id.tv_platform_total_price,
                        platformPriceText)//总平台优惠
                        .setGone(R.id.tv_platform_price_label, !MathUtils.isZero(item.getPreferentialAmount()))
                        .setGone(R.id.tv_platform_total_price, !MathUtils.isZero(item.getPreferentialAmount()));//总平台优惠
                break;
            case 7:
                helper.setText(R.id.tv_platform_total_price,
                            platformPriceText)//总平台优惠
                        .setGone(R.id.tv_platform_price_label, !MathUtils.isZero(item.getPreferentialAmount()))
                        .setGone(R.id.tv_platform_total_price, !MathUtils.isZero(item.getPreferentialAmount()));//总平台优惠
                break;
            default:
                break;
        }

        //输入退货量 录入
        if (type == -1) {
            //输入框加 rv  当前position 变化的监听 then设置size
            EditText etNum = (EditText) helper.getView(R.id.etNum);
            // The watcher is kept in the view's tag, so a recycled EditText drops the watcher from
            // its previous bind. Without this, several watchers would pile up and write into beans
            // of rows bound earlier.
            if (etNum.getTag(R.id.etNum) instanceof TextWatcher) {
                etNum.removeTextChangedListener((TextWatcher) etNum.getTag(R.id.etNum));
            }
            TextWatcher numWatcher = new MyTextChangeListener() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    // Writes into the bean at the holder's current adapter position, not the item
                    // captured at bind time, so it follows the row if positions shift.
                    int size = StringUtil.toInteger(s.toString());
                    getData().get(helper.getAdapterPosition()).setReturns2ServerNum(size);
                }

                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    // Only warns: onTextChanged has already stored the value. With a goods number
                    // of 5, typing 6 keeps 6 in the bean and shows the toast.
                    if (StringUtil.toInteger(s.toString()) > (getData().get(helper.getAdapterPosition())
                            .getGoodsNumber())) {
                        ToastUtils.showShort("转售数量大于订单数量");
                    }
                }
            };
            etNum.addTextChangedListener(numWatcher);
            // Tagged under the view's own id so the check above finds it on the next bind.
            etNum.setTag(R.id.etNum, numWatcher);

            //输入退货量 录入
            //输入框加 rv  当前position 变化的监听 then设置size
            EditText etWeight = (EditText) helper.getView(R.id.etWeight);
            if (etWeight.getTag(R.id.etWeight) instanceof TextWatcher) {
                etWeight.removeTextChangedListener((TextWatcher) etWeight.getTag(R.id.etWeight));
            }
            TextWatcher weightWatcher = new MyTextChangeListener() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    double weight = StringUtil.toDouble(s.toString());

                    // The entered weight goes into the bean at the current adapter position, the
                    // same way as the quantity.
                    getData().get(helper.getAdapterPosition()).setReturn2ServerWeight(weight);
                }

                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    // The order weight is a string parsed here before comparing. With a weight of
                    // "10.5", typing 11 stores 11 and shows the toast.
                    if (StringUtil.toDouble(s.toString()) > (StringUtil.toDouble(getData().get(helper
                            .getAdapterPosition()).getWeight()))) {
                        ToastUtils.showShort("转售数量大于订单重量");
                    }
                }
            };
            etWeight.addTextChangedListener(weightWatcher);
            etWeight.setTag(R.id.etWeight, weightWatcher);
        }

    }
}
