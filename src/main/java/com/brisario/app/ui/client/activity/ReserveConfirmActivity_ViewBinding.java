/*
 * Binds the reservation-confirmation screen's views into fields of a ReserveConfirmActivity and
 * sends taps on five of them to its onViewClicked. The constructor looks up every view under a
 * root view and assigns it to the activity's field. It also keeps each clickable view in a field
 * of its own so that unbind can detach that view's listener later. unbind undoes this: it nulls
 * the activity's fields, clears the listeners and then lets the base binding release its own
 * share. An instance is constructed once and unbound at most once, in that order.
 */
package com.brisario.app.ui.client.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class ReserveConfirmActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private ReserveConfirmActivity target;

    /**
     * Holds the sale-phone view, which is both a bound field and a click source, so unbind can
     * remove its listener.
     */
    private View view7f0901c6;

    /**
     * These four hold the address row, the confirm button and the minus and add count buttons for
     * the same reason.
     */
    private View view7f09012d;

    private View view7f0902f3;

    private View view7f0902f1;

    private View view7f0902f0;

    /**
     * Uses the window's decor view as the lookup root, so the activity's layout must already be in
     * the window or the required lookups below throw.
     */
    @UiThread
    public ReserveConfirmActivity_ViewBinding(ReserveConfirmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The base binding gets the root first, so anything it binds is in place before this class
     * binds its own views.
     */
    @UiThread
    public ReserveConfirmActivity_ViewBinding(final ReserveConfirmActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the quoted field if the id is
        // absent under source or the view is not of the requested class. A layout change that
        // drops or retypes one of these views therefore fails here rather than later.
        target.tvItemAddressClickAdd = Utils.findRequiredViewAsType(source, R.id.tv_item_address_click_add, "field 'tvItemAddressClickAdd'", TextView.class);
        target.tvItemAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_item_address_detail, "field 'tvItemAddressDetail'", TextView.class);
        target.tvItemAddressClient = Utils.findRequiredViewAsType(source, R.id.tv_item_address_client, "field 'tvItemAddressClient'", TextView.class);
        target.tvItemAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_item_address_phone, "field 'tvItemAddressPhone'", TextView.class);
        target.rvActivityReserveConfirmAddress = Utils.findRequiredViewAsType(source, R.id.rv_activity_reserve_confirm, "field 'rvActivityReserveConfirmAddress'", RecyclerView.class);
        target.tvActivityReserveConfirmSaleName = Utils.findRequiredViewAsType(source, R.id.tv_activity_reserve_confirm_sale_name, "field 'tvActivityReserveConfirmSaleName'", TextView.class);
        // One lookup serves both the field and the click listener, and the description string
        // names both uses so a failure message covers either.
        view = Utils.findRequiredView(source, R.id.tv_activity_reserve_confirm_sale_phone, "field 'tvActivityReserveConfirmSalePhone' and method 'onViewClicked'");
        target.tvActivityReserveConfirmSalePhone = Utils.castView(view, R.id.tv_activity_reserve_confirm_sale_phone, "field 'tvActivityReserveConfirmSalePhone'", TextView.class);
        view7f0901c6 = view;
        // The debouncing listener suppresses a burst of repeat clicks, then passes the tapped view
        // on. All five click sources share onViewClicked, so the activity must tell them apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvActivityReserveConfirmOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_reserve_confirm_order_time, "field 'tvActivityReserveConfirmOrderTime'", TextView.class);
        target.ivItemAddressLocation = Utils.findRequiredViewAsType(source, R.id.iv_item_address_location, "field 'ivItemAddressLocation'", ImageView.class);
        target.cbItemProductBuyCart = Utils.findRequiredViewAsType(source, R.id.cb_item_product_buy_cart, "field 'cbItemProductBuyCart'", CheckBox.class);
        target.ivItemProductImg = Utils.findRequiredViewAsType(source, R.id.iv_item_product_img, "field 'ivItemProductImg'", ImageView.class);
        target.tvItemProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_product_title, "field 'tvItemProductTitle'", TextView.class);
        target.tvItemProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_product_price, "field 'tvItemProductPrice'", TextView.class);
        target.etItemProductCount = Utils.findRequiredViewAsType(source, R.id.et_item_product_count, "field 'etItemProductCount'", EditText.class);
        target.layItemProductBuyEditNum = Utils.findRequiredViewAsType(source, R.id.lay_item_product_buy_edit_num, "field 'layItemProductBuyEditNum'", LinearLayout.class);
        target.tvItemProductCountUnit = Utils.findRequiredViewAsType(source, R.id.tv_item_product_count_unit, "field 'tvItemProductCountUnit'", TextView.class);
        target.expressCost = Utils.findRequiredViewAsType(source, R.id.item_express_cost, "field 'expressCost'", TextView.class);
        // Views bound only for clicks get no field on the activity, and the local view variable is
        // reused for each.
        view = Utils.findRequiredView(source, R.id.lay_item_address, "method 'onViewClicked'");
        view7f09012d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        view7f0902f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_item_product_count_minus, "method 'onViewClicked'");
        view7f0902f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_item_product_count_add, "method 'onViewClicked'");
        view7f0902f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReserveConfirmActivity target = this.target;
        // A second call throws rather than clearing again, because the listener fields are already
        // null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the guard above trips on any later call.
        this.target = null;

        // Drops the activity's references to every bound view.
        target.tvItemAddressClickAdd = null;
        target.tvItemAddressDetail = null;
        target.tvItemAddressClient = null;
        target.tvItemAddressPhone = null;
        target.rvActivityReserveConfirmAddress = null;
        target.tvActivityReserveConfirmSaleName = null;
        target.tvActivityReserveConfirmSalePhone = null;
        target.tvActivityReserveConfirmOrderTime = null;
        target.ivItemAddressLocation = null;
        target.cbItemProductBuyCart = null;
        target.ivItemProductImg = null;
        target.tvItemProductTitle = null;
        target.tvItemProductPrice = null;
        target.etItemProductCount = null;
        target.layItemProductBuyEditNum = null;
        target.tvItemProductCountUnit = null;
        target.expressCost = null;

        // Each listener is removed before its field is nulled. The anonymous listeners capture
        // target, so leaving them on the views would keep the activity reachable through them.
        view7f0901c6.setOnClickListener(null);
        view7f0901c6 = null;
        view7f09012d.setOnClickListener(null);
        view7f09012d = null;
        view7f0902f3.setOnClickListener(null);
        view7f0902f3 = null;
        view7f0902f1.setOnClickListener(null);
        view7f0902f1 = null;
        view7f0902f0.setOnClickListener(null);
        view7f0902f0 = null;

        // The base binding is unbound last, after this class has released its own views and
        // listeners.
        super.unbind();
    }
}
