/*
 * Connects an MWHomeFragment to its layout: it looks up each view under the given root, stores it
 * in the fragment's fields, and sends clicks from twelve views to the fragment's handlers. The
 * constructor does all lookups and listener setup at once. Eight layouts go to onViewClicked and
 * four home items go to onHomeItemClick, so each handler must tell its callers apart by the
 * clicked view's id. unbind reverses the work and may run only once, because the cleared target
 * field doubles as the "already unbound" flag.
 */
package com.brisario.app.ui.manager.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MWHomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the bindings. It stays set until unbind, which nulls it, and a
     * second unbind call detects that null and throws.
     */
    private MWHomeFragment target;

    /**
     * Each of these fields keeps one clickable view so unbind can detach its listener. The
     * listeners capture target, so a view left with its listener would keep the fragment
     * reachable.
     */
    private View view7f0a01a7;
    private View view7f0a039d;
    private View view7f0a0362;
    private View view7f0a0378;
    private View view7f0a02fe;
    private View view7f0a036f;
    private View view7f0a02fa;
    private View view7f0a039b;
    private View view7f0a01a4;
    private View view7f0a01a6;
    private View view7f0a01a5;
    private View view7f0a01a3;

    @UiThread
    public MWHomeFragment_ViewBinding(final MWHomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the id under source and casts it to the given class. The
        // quoted text only names the field in the error raised when the view is absent.
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.meWaitSendGoodsTv = Utils.findRequiredViewAsType(source, R.id.me_wait_send_goods_tv, "field 'meWaitSendGoodsTv'", TextView.class);
        target.meReturnGoodsTv = Utils.findRequiredViewAsType(source, R.id.me_return_goods_tv, "field 'meReturnGoodsTv'", TextView.class);
        target.mlMidAuditedTv = Utils.findRequiredViewAsType(source, R.id.ml_mid_audited_tv, "field 'mlMidAuditedTv'", TextView.class);
        target.mlMidHasPutTv = Utils.findRequiredViewAsType(source, R.id.ml_mid_has_put_tv, "field 'mlMidHasPutTv'", TextView.class);
        target.mlMidHasDownTv = Utils.findRequiredViewAsType(source, R.id.ml_mid_has_down_tv, "field 'mlMidHasDownTv'", TextView.class);
        target.meWaitReceiveTv = Utils.findRequiredViewAsType(source, R.id.me_wait_receive_tv, "field 'meWaitReceiveTv'", TextView.class);
        target.mePlaceOrderTv = Utils.findRequiredViewAsType(source, R.id.place_order_tv, "field 'mePlaceOrderTv'", TextView.class);
        target.tvImWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tvImWarehouse'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.mCSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.category_slidingTabLayout, "field 'mCSlidingTabLayout'", SlidingTabLayout.class);
        target.mCViewPager = Utils.findRequiredViewAsType(source, R.id.category_viewPager, "field 'mCViewPager'", ViewPager.class);

        View view;
        // One lookup serves both a field and a click handler. castView gives mNumberTv its
        // TextView type, while the plain view is kept in view7f0a01a7 for unbind.
        view = Utils.findRequiredView(source, R.id.home_orders_number_tv, "field 'mNumberTv' and method 'onViewClicked'");
        target.mNumberTv = Utils.castView(view, R.id.home_orders_number_tv, "field 'mNumberTv'", TextView.class);
        view7f0a01a7 = view;
        // DebouncingOnClickListener forwards to doClick but drops a click that arrives before the
        // previous one has been processed, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This and the next six layouts bind no field, only a click that calls the shared
        // onViewClicked with the tapped view.
        view = Utils.findRequiredView(source, R.id.lay_wait_send, "method 'onViewClicked'");
        view7f0a039d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_place_order, "method 'onViewClicked'");
        view7f0a0362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_return_products, "method 'onViewClicked'");
        view7f0a0378 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_checking_put_away, "method 'onViewClicked'");
        view7f0a02fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_putted_away, "method 'onViewClicked'");
        view7f0a036f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_can_focus, "method 'onViewClicked'");
        view7f0a02fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_wait_receive, "method 'onViewClicked'");
        view7f0a039b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The four home items share onHomeItemClick, which receives the clicked view and must
        // branch on its id.
        view = Utils.findRequiredView(source, R.id.home_item_one, "method 'onHomeItemClick'");
        view7f0a01a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHomeItemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_item_two, "method 'onHomeItemClick'");
        view7f0a01a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHomeItemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_item_three, "method 'onHomeItemClick'");
        view7f0a01a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHomeItemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_item_four, "method 'onHomeItemClick'");
        view7f0a01a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHomeItemClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared before any other work. A
        // repeated call therefore fails at the check instead of touching fields twice.
        MWHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the old view tree be collected. After unbind the
        // fragment must not read these fields.
        target.slidingTabLayout = null;
        target.viewPager = null;
        target.mSmartRefreshLayout = null;
        target.meWaitSendGoodsTv = null;
        target.meReturnGoodsTv = null;
        target.mlMidAuditedTv = null;
        target.mlMidHasPutTv = null;
        target.mlMidHasDownTv = null;
        target.meWaitReceiveTv = null;
        target.mePlaceOrderTv = null;
        target.tvImWarehouse = null;
        target.tv3 = null;
        target.mCSlidingTabLayout = null;
        target.mCViewPager = null;
        target.mNumberTv = null;

        // Listeners are removed before each reference is dropped, so no view still holds a
        // callback into the cleared target.
        view7f0a01a7.setOnClickListener(null);
        view7f0a01a7 = null;
        view7f0a039d.setOnClickListener(null);
        view7f0a039d = null;
        view7f0a0362.setOnClickListener(null);
        view7f0a0362 = null;
        view7f0a0378.setOnClickListener(null);
        view7f0a0378 = null;
        view7f0a02fe.setOnClickListener(null);
        view7f0a02fe = null;
        view7f0a036f.setOnClickListener(null);
        view7f0a036f = null;
        view7f0a02fa.setOnClickListener(null);
        view7f0a02fa = null;
        view7f0a039b.setOnClickListener(null);
        view7f0a039b = null;
        view7f0a01a4.setOnClickListener(null);
        view7f0a01a4 = null;
        view7f0a01a6.setOnClickListener(null);
        view7f0a01a6 = null;
        view7f0a01a5.setOnClickListener(null);
        view7f0a01a5 = null;
        view7f0a01a3.setOnClickListener(null);
        view7f0a01a3 = null;
    }
}
