/*
 * Binds an MLHomeFragment to its inflated layout. The constructor looks up each required view
 * under the source root and stores the typed views in the fragment's fields. It also attaches
 * click listeners that forward to the fragment's onViewClicked or onHomeItemClick. The clickable
 * views are kept in this object's own fields so that unbind can later detach those listeners.
 * Construction runs on the UI thread after the layout exists, and unbind may run only once; after
 * it, every bound field of the fragment is null.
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

public class MLHomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the bindings; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private MLHomeFragment target;

    /**
     * Each of these eleven fields holds one view that got a click listener in the constructor, so
     * unbind can remove that listener; nothing else reads them.
     */
    private View view7f0a037b;
    private View view7f0a02fe;
    private View view7f0a0398;
    private View view7f0a036f;
    private View view7f0a0312;
    private View view7f0a02fd;
    private View view7f0a0329;
    private View view7f0a01a4;
    private View view7f0a01a6;
    private View view7f0a01a5;
    private View view7f0a01a3;

    /**
     * Every lookup goes through a findRequired helper, which throws IllegalStateException naming
     * the quoted field or method if the id is missing from source or the view has the wrong type,
     * so a layout lacking any of these ids fails here rather than with a later
     * NullPointerException.
     */
    @UiThread
    public MLHomeFragment_ViewBinding(final MLHomeFragment target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view before it is copied into its own field.
        View view;
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mlRefundTv = Utils.findRequiredViewAsType(source, R.id.ml_refund_tv, "field 'mlRefundTv'", TextView.class);
        target.mlAuditedTv = Utils.findRequiredViewAsType(source, R.id.ml_audited_tv, "field 'mlAuditedTv'", TextView.class);
        target.mlMidAuditedTv = Utils.findRequiredViewAsType(source, R.id.ml_mid_audited_tv, "field 'mlMidAuditedTv'", TextView.class);
        target.mlMidHasPutTv = Utils.findRequiredViewAsType(source, R.id.ml_mid_has_put_tv, "field 'mlMidHasPutTv'", TextView.class);
        target.mlMidHasDownTv = Utils.findRequiredViewAsType(source, R.id.ml_mid_has_down_tv, "field 'mlMidHasDownTv'", TextView.class);
        target.mReturnGoodsTv = Utils.findRequiredViewAsType(source, R.id.ml_return_audited_tv, "field 'mReturnGoodsTv'", TextView.class);
        target.mCheckingAreaOrders = Utils.findRequiredViewAsType(source, R.id.ml_checking_area_orders_tv, "field 'mCheckingAreaOrders'", TextView.class);
        target.mCSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.category_slidingTabLayout, "field 'mCSlidingTabLayout'", SlidingTabLayout.class);
        target.mCViewPager = Utils.findRequiredViewAsType(source, R.id.category_viewPager, "field 'mCViewPager'", ViewPager.class);

        // Seven layout areas share onViewClicked; the clicked view is passed through so the
        // fragment can tell them apart by id.
        view = Utils.findRequiredView(source, R.id.lay_sale_after, "method 'onViewClicked'");
        view7f0a037b = view;
        // DebouncingOnClickListener ignores further clicks on any such listener until a re-enable
        // step posted to the view's queue has run, so a rapid double tap reaches the fragment
        // once.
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
        view = Utils.findRequiredView(source, R.id.lay_wait_check, "method 'onViewClicked'");
        view7f0a0398 = view;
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
        view = Utils.findRequiredView(source, R.id.lay_down_away, "method 'onViewClicked'");
        view7f0a0312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_checking_area_orders, "method 'onViewClicked'");
        view7f0a02fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_goods_return_audit, "method 'onViewClicked'");
        view7f0a0329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The four home items route to onHomeItemClick instead of onViewClicked.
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
        // listFilteringNull collects the four TextViews into a list and drops nulls; since each
        // required lookup throws rather than returning null, the list holds all four in order 1 to
        // 4.
        target.mUnreadTvs = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_sale_boss_1, "field 'mUnreadTvs'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_sale_boss_2, "field 'mUnreadTvs'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_sale_boss_3, "field 'mUnreadTvs'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_sale_boss_4, "field 'mUnreadTvs'", TextView.class)
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        MLHomeFragment target = this.target;
        // A second call finds target already null and fails fast instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the steps below, so the binding counts as finished even if a later step
        // throws.
        this.target = null;

        // Nulling the fragment's view fields drops its references to the old view hierarchy while
        // the fragment instance itself lives on.
        target.slidingTabLayout = null;
        target.viewPager = null;
        target.mSmartRefreshLayout = null;
        target.mlRefundTv = null;
        target.mlAuditedTv = null;
        target.mlMidAuditedTv = null;
        target.mlMidHasPutTv = null;
        target.mlMidHasDownTv = null;
        target.mReturnGoodsTv = null;
        target.mCheckingAreaOrders = null;
        target.mCSlidingTabLayout = null;
        target.mCViewPager = null;
        target.mUnreadTvs = null;

        // Each listener is an anonymous class that refers to the fragment, so it is detached from
        // its view before the view reference is dropped.
        view7f0a037b.setOnClickListener(null);
        view7f0a037b = null;
        view7f0a02fe.setOnClickListener(null);
        view7f0a02fe = null;
        view7f0a0398.setOnClickListener(null);
        view7f0a0398 = null;
        view7f0a036f.setOnClickListener(null);
        view7f0a036f = null;
        view7f0a0312.setOnClickListener(null);
        view7f0a0312 = null;
        view7f0a02fd.setOnClickListener(null);
        view7f0a02fd = null;
        view7f0a0329.setOnClickListener(null);
        view7f0a0329 = null;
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
