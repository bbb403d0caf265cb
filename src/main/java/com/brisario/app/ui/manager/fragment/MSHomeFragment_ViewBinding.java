/*
 * Connects a fragment to the views of its inflated layout: the constructor looks up each required
 * view by id, stores it in a field of the fragment, and attaches click listeners that forward to
 * the fragment's two click handlers. The views that carry listeners are also kept in this object's
 * own fields so that unbind can later detach those listeners. The constructor must run once the
 * layout exists, and unbind must be called at most once after it. Between the two calls the
 * fragment's view fields are non-null; after unbind they are all null again.
 */
package com.brisario.app.ui.manager.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements butterknife's Unbinder, so the fragment can keep this object and release every
 * binding it made with one unbind call.
 */
public final class MSHomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; set to null by unbind, and that null is how a second unbind call is
     * detected.
     */
    private MSHomeFragment target;

    /**
     * One field for each view that gets a listener, so unbind can reach it after the fragment's
     * own references are cleared. The three views bound only to fields are not kept here.
     */
    private View view7f0a01a7;
    private View view7f0a039a;
    private View view7f0a039c;
    private View view7f0a0367;
    private View view7f0a037b;
    private View view7f0a0362;
    private View view7f0a036f;
    private View view7f0a0399;
    private View view7f0a0312;
    private View view7f0a01a4;
    private View view7f0a01a6;
    private View view7f0a01a5;
    private View view7f0a01a3;

    /**
     * Every lookup is a required one. If the layout lacks any of these ids, or a view has an
     * unexpected type, an exception is thrown partway through, and the fields already assigned
     * stay set on the target.
     */
    @UiThread
    public MSHomeFragment_ViewBinding(final MSHomeFragment target, View source) {
        this.target = target;

        View view;
        // Finds the view by id in source and casts it to the given class. The quoted text names
        // the field in the error message if the lookup fails.
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.msTopBtn1Tv = Utils.findRequiredViewAsType(source, R.id.ms_top_btn1_tv, "field 'msTopBtn1Tv'", TextView.class);
        target.msTopBtn2Tv = Utils.findRequiredViewAsType(source, R.id.ms_top_btn2_tv, "field 'msTopBtn2Tv'", TextView.class);
        target.msTopBtn3Tv = Utils.findRequiredViewAsType(source, R.id.ms_top_btn3_tv, "field 'msTopBtn3Tv'", TextView.class);
        target.msTopBtn4Tv = Utils.findRequiredViewAsType(source, R.id.ms_top_btn4_tv, "field 'msTopBtn4Tv'", TextView.class);
        target.msMidBtn1Tv = Utils.findRequiredViewAsType(source, R.id.ms_mid_btn1_tv, "field 'msMidBtn1Tv'", TextView.class);
        target.msMidBtn2Tv = Utils.findRequiredViewAsType(source, R.id.ms_mid_btn2_tv, "field 'msMidBtn2Tv'", TextView.class);
        target.msMidBtn3Tv = Utils.findRequiredViewAsType(source, R.id.ms_mid_btn3_tv, "field 'msMidBtn3Tv'", TextView.class);
        target.msTopBtn5Tv = Utils.findRequiredViewAsType(source, R.id.ms_top_btn5_tv, "field 'msTopBtn5Tv'", TextView.class);
        // This view serves as both a field and a click target, so it is found once with
        // findRequiredView and then cast with castView. That way the same instance is stored on
        // the fragment and gets the listener.
        view = Utils.findRequiredView(source, R.id.home_orders_number_tv, "field 'mNumberTv' and method 'onViewClicked'");
        target.mNumberTv = Utils.castView(view, R.id.home_orders_number_tv, "field 'mNumberTv'", TextView.class);
        view7f0a01a7 = view;
        // The debouncing listener drops further clicks that arrive before the previous click's
        // handling has been reset. The anonymous class captures the final target parameter, not
        // this.target, so clearing the field in unbind does not by itself stop forwarding.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.category_slidingTabLayout, "field 'mCSlidingTabLayout'", SlidingTabLayout.class);
        target.mCViewPager = Utils.findRequiredViewAsType(source, R.id.category_viewPager, "field 'mCViewPager'", ViewPager.class);
        // The eight lay_ views from here on, plus mNumberTv, all forward to the same
        // onViewClicked. The fragment must tell them apart by the id of the view passed as p0.
        view = Utils.findRequiredView(source, R.id.lay_wait_receipt, "method 'onViewClicked'");
        view7f0a039a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_wait_sale, "method 'onViewClicked'");
        view7f0a039c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_price_confirm, "method 'onViewClicked'");
        view7f0a0367 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_sale_after, "method 'onViewClicked'");
        view7f0a037b = view;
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
        view = Utils.findRequiredView(source, R.id.lay_putted_away, "method 'onViewClicked'");
        view7f0a036f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_wait_put_away, "method 'onViewClicked'");
        view7f0a0399 = view;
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
        // The four home_item views share onHomeItemClick in the same way, so that handler likewise
        // has to branch on the clicked view's id.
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
        // Because each required lookup throws instead of returning null, the null filter never
        // drops anything here. mUnreadTv always holds four TextViews in the order tv_sale_1 to
        // tv_sale_4, so index 0 is tv_sale_1.
        target.mUnreadTv = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_sale_1, "field 'mUnreadTv'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_sale_2, "field 'mUnreadTv'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_sale_3, "field 'mUnreadTv'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_sale_4, "field 'mUnreadTv'", TextView.class));
    }

    /**
     * Call it when the fragment's views are torn down, so the fragment no longer holds views from
     * a layout that is gone.
     */
    @Override
    public void unbind() {
        MSHomeFragment target = this.target;
        // Calling unbind twice, or after a failed constructor never set target, reaches this
        // check. A repeated call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields are nulled, so the binder itself no
        // longer keeps the fragment reachable.
        this.target = null;
        target.slidingTabLayout = null;
        target.viewPager = null;
        target.mSmartRefreshLayout = null;
        target.msTopBtn1Tv = null;
        target.msTopBtn2Tv = null;
        target.msTopBtn3Tv = null;
        target.msTopBtn4Tv = null;
        target.msMidBtn1Tv = null;
        target.msMidBtn2Tv = null;
        target.msMidBtn3Tv = null;
        target.msTopBtn5Tv = null;
        target.mNumberTv = null;
        target.mCSlidingTabLayout = null;
        target.mCViewPager = null;
        target.mUnreadTv = null;
        // Removing each listener drops the anonymous DebouncingOnClickListener, which holds the
        // fragment through its captured target. This stops a surviving view from keeping the
        // fragment alive or calling its handlers after unbinding. Each view reference is then
        // nulled as well.
        view7f0a01a7.setOnClickListener(null);
        view7f0a01a7 = null;
        view7f0a039a.setOnClickListener(null);
        view7f0a039a = null;
        view7f0a039c.setOnClickListener(null);
        view7f0a039c = null;
        view7f0a0367.setOnClickListener(null);
        view7f0a0367 = null;
        view7f0a037b.setOnClickListener(null);
        view7f0a037b = null;
        view7f0a0362.setOnClickListener(null);
        view7f0a0362 = null;
        view7f0a036f.setOnClickListener(null);
        view7f0a036f = null;
        view7f0a0399.setOnClickListener(null);
        view7f0a0399 = null;
        view7f0a0312.setOnClickListener(null);
        view7f0a0312 = null;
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
