/*
 * Binds ten view fields of a ReserveResultActivity and sends taps on the sale phone, order detail
 * and return-home views to its onViewClicked. The constructor looks up each view under a root view
 * and keeps the three click sources in fields of their own. unbind nulls the activity's fields,
 * detaches those listeners and then calls the base unbind, and it may run only once.
 */
package com.brisario.app.ui.client.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class ReserveResultActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private ReserveResultActivity target;

    /**
     * These three hold the click sources so unbind can remove their listeners.
     */
    private View view7f0901be;

    private View view7f0901c4;

    private View view7f0901c5;

    @UiThread
    public ReserveResultActivity_ViewBinding(ReserveResultActivity target) {
        // Looks views up from the window's decor view, so the activity's layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReserveResultActivity_ViewBinding(final ReserveResultActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // A missing id or a view of the wrong class throws IllegalStateException naming the quoted
        // field.
        target.tvActivityReserveResultOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_activity_reserve_result_order_number, "field 'tvActivityReserveResultOrderNumber'", TextView.class);
        target.tvActivityReserveResultSaleName = Utils.findRequiredViewAsType(source, R.id.tv_activity_reserve_result_sale_name, "field 'tvActivityReserveResultSaleName'", TextView.class);
        // The phone label is both a field and a click source, so one lookup feeds both.
        view = Utils.findRequiredView(source, R.id.tv_activity_reserve_result_sale_phone, "field 'tvActivityReserveResultSalePhone' and method 'onViewClicked'");
        target.tvActivityReserveResultSalePhone = Utils.castView(view, R.id.tv_activity_reserve_result_sale_phone, "field 'tvActivityReserveResultSalePhone'", TextView.class);
        view7f0901c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCashback = Utils.findRequiredViewAsType(source, R.id.tv_cashback, "field 'tvCashback'", TextView.class);
        target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success_info, "field 'tvSuccess'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.payTitle = Utils.findRequiredViewAsType(source, R.id.title4, "field 'payTitle'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.order_coupon_pay_tv, "field 'tvPay'", TextView.class);
        // These two are bound as plain View, so any view class at those ids is accepted.
        target.vLayoutBottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'vLayoutBottom'");
        target.cashbackRemindLayout = Utils.findRequiredView(source, R.id.lay_cashback_remind, "field 'cashbackRemindLayout'");
        // Order detail and return-home have no field on the activity and are bound only for
        // clicks.
        view = Utils.findRequiredView(source, R.id.tv_activity_reserve_result_order_detail, "method 'onViewClicked'");
        view7f0901be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_activity_reserve_result_return_main, "method 'onViewClicked'");
        view7f0901c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReserveResultActivity target = this.target;
        // A second call throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvActivityReserveResultOrderNumber = null;
        target.tvActivityReserveResultSaleName = null;
        target.tvActivityReserveResultSalePhone = null;
        target.tvCashback = null;
        target.tvSuccess = null;
        target.tvTime = null;
        target.payTitle = null;
        target.tvPay = null;
        target.vLayoutBottom = null;
        target.cashbackRemindLayout = null;

        // Listeners are removed because they capture target and would otherwise keep the activity
        // reachable through the views.
        view7f0901c4.setOnClickListener(null);
        view7f0901c4 = null;
        view7f0901be.setOnClickListener(null);
        view7f0901be = null;
        view7f0901c5.setOnClickListener(null);
        view7f0901c5 = null;

        super.unbind();
    }
}
