/*
 * Binds each order row of the order list screen. convert fills the row's header and price fields,
 * builds a nested product adapter for the order's goods, and then sets status text, colours and
 * action buttons from the list type given to the constructor and the order's status code. Type 0
 * rows work out an overdue or last-day state from the receive time and settlement period, and may
 * run a CountdownView. onViewAttachedToWindow restarts that countdown and onViewDetachedFromWindow
 * stops it as rows scroll. Taps anywhere in the row, including inside its product list, open the
 * order detail screen through the hosting OrderAllActivity.
 */
package com.brisario.app.ui.client.adapter;

import android.content.res.ColorStateList;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.model.OrderListBean;
import com.brisario.app.ui.client.activity.OrderAllActivity;
import com.brisario.app.ui.client.activity.OrderAllDetailActivity;
import com.brisario.app.utils.ViewUtils;
import com.selnero.lib.utils.MathUtils;

import java.util.Calendar;

/**
 * 订单列表 adapter
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {
    /**
     * Chooses both the nested product adapter and the status branch in convert: 0 gets the
     * pending-payment (待付款) branch, 3 gets setStatus, 4 only changes the adapter, and every other
     * value falls to the status-code switch.
     */
    private final int type;

    public OrderListAdapter(int type) {
        super(R.layout.item_order_list);
        this.type = type;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final OrderListBean bean) {
        // With this BaseViewHolder the setGone flag means visible, so true shows the view and
        // false sets it GONE. The fee and landing-charge blocks are shown here for every row, and
        // only the type 3 branch collapses them again.
        holder.setGone(R.id.lay_fee, true)
                .setGone(R.id.lay_landing_charge, true)
                .setText(R.id.tv_landing_charges_sum, bean.getLandingChargeTotalStr())
                .setText(R.id.tv_item_order_list_orderShippingfee, bean.getShippingFee())
                .setText(R.id.tv_item_order_list_number, bean.getOrderCode())
                .setText(
                        R.id.tv_item_order_list_actual_pay,
                        "\u00a5 " + bean.getOrderEndPrice()
                )
                .addOnClickListener(R.id.tv_item_order_list_contact);
        // Must run before any branch calls setTextColor on the status view, so that the first call
        // caches the layout's colours and not a branch colour.
        resetStatusColor(holder);
        // 创建 adapter
        BaseQuickAdapter adapter;
        // Types 0 and 4 use the compact InnerAdapter, and the others use OrderListProductAdapter,
        // which also takes type to decide its own price and layout visibility. A new adapter is
        // built on every bind, so a recycled row never keeps the previous order's goods.
        if (type == 4 || type == 0) {
            adapter = new InnerAdapter();
            ((InnerAdapter) adapter).setNewData(bean.getOrderGoodsList());
        } else {
            adapter = new OrderListProductAdapter(bean.getOrderGoodsList(), type);
        }
        // 配置内部的RecyclerView
        RecyclerView recyclerView = holder.getView(R.id.rv_item_order_list_product);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // 配置内部layout的事件
        final LinearLayout innerLayout = holder.getView(R.id.order_list_inner_lay);
        // Opens the detail screen for this order with request code 101. Because of the cast,
        // mContext must be an OrderAllActivity, or the click throws ClassCastException.
        innerLayout.setOnClickListener(view -> {
            // 跳转到详情页面
            ((OrderAllActivity) mContext).startActivityForResult(OrderAllDetailActivity.newIntent(type, bean.getId()), 101);
        });
        // 如果点击在recyclerView内部, 将事件派发给外部layout的onTouchEvent方法
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Every touch on the nested list goes to the outer layout and its result is
                // returned, so a tap on a product fires the same row click as a tap elsewhere in
                // the row.
                return innerLayout.onTouchEvent(motionEvent);
            }
        });
        int color;
        // totalPay formats the end price through a string resource, and several branches below
        // replace the initial ¥ text with it. color is the red that type 0 uses for the amount and
        // for the overdue label.
        String totalPay = mContext.getString(R.string.order_should_pay_no_label, bean.getOrderEndPrice() + "");
        color = ContextCompat.getColor(mContext, R.color.color_red);
        int status = bean.getStatus();
        switch (type) {
            case 0:
                // Overdue wins: the last-day check runs only while the deadline has not passed, so
                // at most one of the two flags is true. Example with a 30-day settlement period:
                // from receive time plus 29 days the row shows a countdown, and from plus 30 days
                // it is overdue.
                boolean overDue = isOverDue(bean);
                boolean nearLimitOneDay = false;
                if (!overDue) {
                    nearLimitOneDay = isNearLimitOneDay(bean);
                }
                // The countdown and the plain status label exclude each other, with the countdown
                // shown only in the last day. The pay button is shown and made clickable for every
                // pending row.
                holder.setText(R.id.tv_item_order_list_status, "待付款")
                        .setGone(R.id.countdownView, nearLimitOneDay)
                        .setGone(R.id.tv_item_order_list_status, !nearLimitOneDay)
                        .setText(R.id.tv_item_order_list_actual_pay, totalPay)
                        .setTextColor(R.id.tv_item_order_list_actual_pay, color)
                        .setVisible(R.id.tv_item_list_pay, true)
                        .addOnClickListener(R.id.tv_item_list_pay);
                // An overdue row keeps the status label visible because nearLimitOneDay stayed
                // false. Only its text and colour change here.
                if (overDue) {
                    TextView statusView = holder.getView(R.id.tv_item_order_list_status);
                    statusView.setText("已逾期");
                    statusView.setTextColor(color);
                } else if (nearLimitOneDay) {
                    // getEndTimeAndSetValue supplies the deadline for this countdown.
                    // onViewAttachedToWindow later restarts the countdown from bean.getEndTime()
                    // whenever that value is positive.
                    final long endTime = bean.getEndTimeAndSetValue();
                    refreshCountDown(holder, endTime);
                }
                break;
            case 3:
                // Type 3 collapses the fee, landing-charge and actual-pay blocks, shows the status
                // label and wires the cancel button. setStatus then decides the text, the colour
                // and whether cancel stays visible.
                holder.setGone(R.id.lay_fee, false)
                        .setGone(R.id.lay_landing_charge, false)
                        .setVisible(R.id.tv_item_order_list_status, true)
                        .setGone(R.id.lay_actual_pay, false)
                        .addOnClickListener(R.id.tv_item_list_cancel);
                setStatus(holder, status);
                break;
            default:
                // Every other type maps the order status code to a label and colour. Codes not
                // listed get an empty gray label.
                switch (status) {
                    case -5: // 订单取消
                        holder.setText(R.id.tv_item_order_list_status, "订单已取消")
                                .setTextColor(R.id.tv_item_order_list_status,
                                        ContextCompat.getColor(mContext, R.color.order_gray))
                                .setGone(R.id.tv_item_list_sale_after_money, false);
                        break;
                    case 6:   // 销售已驳回
                        holder.setGone(R.id.lay_actual_pay, true)
                                .setText(R.id.tv_item_order_list_status, "销售已驳回")
                                .setText(R.id.tv_item_order_list_actual_pay, totalPay)
                                .setTextColor(R.id.tv_item_order_list_status,
                                        ContextCompat.getColor(mContext, R.color.order_gray));
                        break;
                    case 7:   // 仓库已接单
                        holder.setText(R.id.tv_item_order_list_status, "仓库已接单")
                                .setTextColor(R.id.tv_item_order_list_status,
                                        ContextCompat.getColor(mContext, R.color.ma_order_green));
                        holder.setGone(R.id.tv_item_list_cancel, false);
                        break;
                    case 8:   // 仓库已驳回
                        holder.setText(R.id.tv_item_order_list_status, "仓库已驳回")
                                .setTextColor(R.id.tv_item_order_list_status,
                                        ContextCompat.getColor(mContext, R.color.order_gray));
                        break;
                    case 23: // 销售同意退货
                        holder.setText(R.id.tv_item_order_list_status, "销售同意退货")
                                .setTextColor(R.id.tv_item_order_list_status,
                                        ContextCompat.getColor(mContext, R.color.order_gray))
                                .setGone(R.id.tv_item_list_sale_after_money, false)
                                .addOnClickListener(R.id.tv_item_list_sale_after_money);
                        break;
                    case 25:  // 支付已成功
                        // Paid orders show getActualPayAmount under the label 实付 and show the
                        // after-sale refund button. Completed orders (50) use the same label but
                        // show getOrderEndPrice instead.
                        holder.setGone(R.id.lay_actual_pay, true)
                                .setText(R.id.tv_item_order_list_status, "支付已成功")
                                .setTextColor(R.id.tv_item_order_list_status,
                                        ContextCompat.getColor(mContext, R.color.ma_order_green))
                                .setText(R.id.tv_item_order_list_actual_pay_label, "实付")
                                .setText(R.id.tv_item_order_list_actual_pay, mContext.getString(R.string.order_real_money_no_label, bean.getActualPayAmount()))
                                .setTextColor(R.id.tv_item_order_list_actual_pay,
                                        ContextCompat.getColor(mContext, R.color.ma_order_red))
                                .setGone(R.id.tv_item_list_sale_after_money, true)
                                .addOnClickListener(R.id.tv_item_list_sale_after_money);
                        break;
                    case 40:  // 退款成功
                        holder.setText(R.id.tv_item_order_list_status, "退款成功")
                                .setTextColor(R.id.tv_item_order_list_status,
                                        ContextCompat.getColor(mContext, R.color.order_gray))
                                .setText(R.id.tv_item_order_list_actual_pay, totalPay)
                                .setGone(R.id.tv_item_list_sale_after_money, false);
                        break;
                    case 50: // 交易完成
                        holder.setGone(R.id.lay_actual_pay, true)
                                .setText(R.id.tv_item_order_list_status, "交易已完成")
                                .setTextColor(R.id.tv_item_order_list_status,
                                        ContextCompat.getColor(mContext, R.color.order_gray))
                                .setText(R.id.tv_item_order_list_actual_pay_label, "实付")
                                .setText(R.id.tv_item_order_list_actual_pay,
                                        mContext.getString(R.string.order_real_money_no_label, bean.getOrderEndPrice()))
                                .setTextColor(R.id.tv_item_order_list_actual_pay,
                                        ContextCompat.getColor(mContext, R.color.ma_order_red));
                        break;
                    case 12: // 商家已发货
                        // Shipped (12), received (15) and return-pending (17) rows all show
                        // totalPay under 合计. Only received rows show and wire the after-sale
                        // products button; the other two collapse it.
                        holder.setGone(R.id.lay_actual_pay, true)
                                .setText(R.id.tv_item_order_list_status, "商家已发货")
                                .setGone(R.id.tv_item_list_sale_after_products, false)
                                .setText(R.id.tv_item_order_list_actual_pay_label, "合计")
                                .setText(R.id.tv_item_order_list_actual_pay, totalPay);
                        break;
                    case 15: // 已收货
                        holder.setGone(R.id.lay_actual_pay, true)
                                .setText(R.id.tv_item_order_list_status, "已收货")
                                .setVisible(R.id.tv_item_list_sale_after_products, true)
                                .setTextColor(R.id.tv_item_order_list_status,
                                        ContextCompat.getColor(mContext, R.color.color_00C800))
                                .setText(R.id.tv_item_order_list_actual_pay_label, "合计")
                                .setText(R.id.tv_item_order_list_actual_pay, totalPay)
                                .addOnClickListener(R.id.tv_item_list_sale_after_products);
                        break;
                    case 17: // 申请退货中
                        holder.setGone(R.id.lay_actual_pay, true)
                                .setText(R.id.tv_item_order_list_status, "申请退货中")
                                .setTextColor(R.id.tv_item_order_list_status,
                                        ContextCompat.getColor(mContext, R.color.order_orange))
                                .setGone(R.id.tv_item_list_sale_after_products, false)
                                .setText(R.id.tv_item_order_list_actual_pay_label, "合计")
                                .setText(R.id.tv_item_order_list_actual_pay, totalPay);
                        break;
                    case 10: // 待定价格
                        holder.setText(R.id.tv_item_order_list_status, "价格待定")
                                .setGone(R.id.tv_item_list_sale_after_products, false);
                        break;
                    default:
                        holder.setText(R.id.tv_item_order_list_status, "")
                                .setTextColor(R.id.tv_item_order_list_status,
                                        ContextCompat.getColor(mContext, R.color.order_gray));
                        break;
                }
                break;
        }
    }

    /**
     * Puts the status text back to the colour the layout gave it when the row was first bound.
     */
    private void resetStatusColor(BaseViewHolder holder) {
        TextView statusView = holder.getView(R.id.tv_item_order_list_status);
        // The ColorStateList is stored as a view tag keyed by the status view's own id. It is
        // therefore captured once per view, on that view's first bind, and reused on every later
        // bind after recycling.
        Object defaultColors = statusView.getTag(R.id.tv_item_order_list_status);
        if (defaultColors == null) {
            defaultColors = statusView.getTextColors();
            statusView.setTag(R.id.tv_item_order_list_status, defaultColors);
        }
        // Restoring the cached colours undoes any setTextColor left by a previous bind. Branches
        // that set no colour, such as type 0 pending or status 12, then show the layout default.
        statusView.setTextColor((ColorStateList) defaultColors);
    }

    /**
     * Maps a status code to the type 3 label, colour and cancel button. Only 0 (订单确认中) and 7
     * (仓库已接单) keep the cancel button visible; every other code collapses it, including unknown
     * ones, which also get an empty label in the colour resetStatusColor restored.
     */
    private void setStatus(BaseViewHolder holder, int status) {
        if (status == -5) {// 订单取消
            holder.setText(R.id.tv_item_order_list_status, "订单已取消")
                    .setTextColor(R.id.tv_item_order_list_status,
                            ContextCompat.getColor(mContext, R.color.order_gray));
            holder.setGone(R.id.tv_item_list_cancel, false);
        } else if (status == 10) { // 仓库已发货
            holder.setText(R.id.tv_item_order_list_status, "仓库已发货")
                    .setTextColor(R.id.tv_item_order_list_status,
                            ContextCompat.getColor(mContext, R.color.ma_order_green));
            holder.setGone(R.id.tv_item_list_cancel, false);
        } else if (status == 0) {
            holder.setText(R.id.tv_item_order_list_status, "订单确认中")
                    .setTextColor(R.id.tv_item_order_list_status,
                            ContextCompat.getColor(mContext, R.color.ma_order_green));
            holder.setGone(R.id.tv_item_list_cancel, true);
        } else if (status == 5) { // 销售已接单
            holder.setText(R.id.tv_item_order_list_status, "销售已接单")
                    .setTextColor(R.id.tv_item_order_list_status,
                            ContextCompat.getColor(mContext, R.color.ma_order_green));
            holder.setGone(R.id.tv_item_list_cancel, false);
        } else if (status == 6) { // 销售已驳回
            holder.setText(R.id.tv_item_order_list_status, "销售已驳回")
                    .setTextColor(R.id.tv_item_order_list_status,
                            ContextCompat.getColor(mContext, R.color.ma_order_red));
            holder.setGone(R.id.tv_item_list_cancel, false);
        } else if (status == 7) { // 仓库已接单
            holder.setText(R.id.tv_item_order_list_status, "仓库已接单")
                    .setTextColor(R.id.tv_item_order_list_status,
                            ContextCompat.getColor(mContext, R.color.ma_order_green));
            holder.setGone(R.id.tv_item_list_cancel, true);
        } else if (status == 8) {  // 仓库已驳回
            holder.setText(R.id.tv_item_order_list_status, "仓库已驳回")
                    .setTextColor(R.id.tv_item_order_list_status,
                            ContextCompat.getColor(mContext, R.color.ma_order_red));
            holder.setGone(R.id.tv_item_list_cancel, false);
        } else {
            holder.setText(R.id.tv_item_order_list_status, "");
            holder.setGone(R.id.tv_item_list_cancel, false);
        }
    }

    // 待付款及 type 4 列表使用的商品适配器
    private static class InnerAdapter extends BaseQuickAdapter<OrderListBean.OrderGoodsListBean, BaseViewHolder> {

        /**
         * Starts empty; the outer convert fills it through setNewData with the order's goods list.
         */
        public InnerAdapter() {
            super(R.layout.item_common_price);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, OrderListBean.OrderGoodsListBean bean) {
            ViewUtils.configBottomTips(holder.itemView, bean);
            ViewUtils.configPlatformPrice(holder, bean);
            // Fetched on each bind and used only for the daily-send activity line.
            int color = App.getContext().getResources().getColor(R.color.text_money_red);
            // tv_price_hint is toggled twice and the later call wins, so its visibility follows
            // isPromotion alone. activityTip follows isActivity.
            holder.setGone(R.id.activityTip, bean.isActivity())
                    .setGone(R.id.tv_price_hint, bean.isActivity())
                    .setText(R.id.activityTip, bean.getActivityTip())
                    .setGone(R.id.tv_price_hint, bean.isPromotion())
                    .setText(R.id.tv_price_hint, bean.getPromotionHint())
                    .setText(R.id.tv_item_product_title, bean.getTitle());
            // Daily-send goods reuse the four subtitle slots for the daily hint, the activity
            // price, the activity info in red and the landing price. The landing price shows only
            // when hasLandingPrice is true.
            if (bean.isDailySend()) {
                holder.setText(R.id.tv_subtitle_1_1, bean.getDailyHint())
                        .setText(R.id.tv_subtitle_2_1, bean.getActivityPrice())
                        .setGone(R.id.tv_subtitle_3_1, true)
                        .setText(R.id.tv_subtitle_3_1, bean.getActivityInfo())
                        .setTextColor(R.id.tv_subtitle_3_1, color)
                        .setGone(R.id.tv_subtitle_4_1, bean.hasLandingPrice())
                        .setText(R.id.tv_subtitle_4_1, bean.getLandingPrice());

            } else {
                if (!bean.isPromotion()) {
                    // Renders the preferential amount as ¥ plus the value plus 元, so 5 becomes
                    // ¥5元. The platform label and total show only when MathUtils.isZero reports
                    // the amount as non-zero.
                    String amount = String.format("¥%s%s", bean.getPreferentialAmount(), "元");
                    ViewUtils.configRangePrice(holder.itemView, bean, true);
                    holder.setText(R.id.tv_subtitle_1_1, String.format("数量： %s %s", bean.getGoodsNumber(), bean.getNoEUnit()))
                            .setText(R.id.tv_subtitle_2_1, "重量：" + bean.getWeight() + " 斤")
                            .setText(R.id.tv_subtitle_3_1, "折损：" + "¥ " + bean.getAllowanceAmount())
                            .setGone(R.id.tv_subtitle_3_1, true)
                            .setGone(R.id.tv_subtitle_4_1, bean.hasLandingPrice())
                            .setText(R.id.tv_subtitle_4_1, bean.getLandingPrice())
                            .setGone(R.id.tv_platform_price_label, !MathUtils.isZero(bean.getPreferentialAmount()))
                            .setGone(R.id.tv_platform_total_price, !MathUtils.isZero(bean.getPreferentialAmount()))
                            .setText(R.id.tv_platform_total_price, amount)
                            .setGone(R.id.lay_subtotal, true)
                            .setText(R.id.tv_subtotal, "¥ " + bean.getSubtotal());
                } else {
                    // Promotion goods hide the range-price block and use the first subtitle for
                    // the landing price alone, shown only when one exists.
                    holder.setGone(R.id.lay_range_price_root, false)
                            .setGone(R.id.tv_subtitle_1_1, bean.hasLandingPrice())
                            .setText(R.id.tv_subtitle_1_1, bean.getLandingPrice());
                }
            }
        }
    }

    private void refreshCountDown(final BaseViewHolder holder, long endTime) {
        CountdownView countdownView = holder.getView(R.id.countdownView);
        // Measures the time left against the wall clock. An endTime 90,000 ms ahead starts a 90 s
        // countdown, and a deadline already passed stops the view and shows all zeros instead of a
        // negative time.
        final long leaveTime = endTime - System.currentTimeMillis();
        if (leaveTime > 0) {
            countdownView.start(leaveTime);
        } else {
            countdownView.stop();
            countdownView.allShowZero();
        }

    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Skips holders whose position is -1 or no longer inside the data list, so get never goes
        // out of range.
        final int position = holder.getAdapterPosition();
        if (position >= 0 && getData().size() > position) {
            OrderListBean bean = getData().get(position);
            // Rows with a positive end time restart from the current clock, so time spent off
            // screen is subtracted and the countdown does not resume from where it stopped.
            long endTime = bean.getEndTime();
            if (endTime > 0) {
                refreshCountDown(holder, endTime);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops the ticking countdown when the row leaves the screen. The null check covers a
        // holder whose view has no countdownView.
        CountdownView count = holder.getView(R.id.countdownView);
        if (count != null) {
            count.stop();
        }
    }

    /**
     * True from receive time plus settlementPeriod - 1 days onward, which is the final day before
     * the deadline isOverDue uses. convert calls it only when isOverDue is false.
     */
    private boolean isNearLimitOneDay(OrderListBean bean) {
        final Calendar calendar = Calendar.getInstance();
        long receiveTime = bean.getReceiveTime();
        calendar.setTimeInMillis(receiveTime);
        int days = bean.getSettlementPeriod() - 1;
        calendar.add(Calendar.DAY_OF_YEAR, days);
        final long endTime = calendar.getTimeInMillis();
        final long currentTime = System.currentTimeMillis();
        return endTime <= currentTime;
    }

    /**
     * The deadline is receive time plus settlementPeriod whole days in the default time zone, and
     * the order counts as overdue once now reaches it. Example: received at 10:00 with a 7-day
     * period, it is overdue from 10:00 seven days later.
     */
    private boolean isOverDue(OrderListBean bean) {
        final Calendar calendar = Calendar.getInstance();
        long receiveTime = bean.getReceiveTime();
        calendar.setTimeInMillis(receiveTime);
        int days = bean.getSettlementPeriod();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        final long endTime = calendar.getTimeInMillis();
        final long currentTime = System.currentTimeMillis();
        return endTime <= currentTime;
    }
}
