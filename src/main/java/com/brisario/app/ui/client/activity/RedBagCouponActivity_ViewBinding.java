/*
 * Binds RedBagCouponActivity's tab strip, pager and two title buttons to its fields, and routes
 * clicks on the red bag, coupon, back and rule views to titleClick. Each clickable view is kept in
 * a field so unbind can remove its listener. unbind clears the target's fields, detaches all four
 * listeners and then lets the base binding unbind.
 */
package com.brisario.app.ui.client.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class RedBagCouponActivity_ViewBinding  extends BaseActivity_ViewBinding{
    private RedBagCouponActivity target;

    /**
     * These views are held only so unbind can detach the click listeners set in the constructor.
     */
    private View redBagView;
    private View couponView;
    private View backView;
    private View rightView;

    @UiThread
    public RedBagCouponActivity_ViewBinding(RedBagCouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public RedBagCouponActivity_ViewBinding(final RedBagCouponActivity target, View source) {
        super(target, source);
        this.target = target;

        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // The red bag view is looked up once and used both as a field and as a click source.
        // castView fails if the view is not a TextView.
        View redBag = Utils.findRequiredView(source, R.id.tv_red_bad, "field 'mRedBag' and method 'titleClick'");
        target.mRedBag = Utils.castView(redBag, R.id.tv_red_bad, "field 'mRedBag'", TextView.class);
        redBagView = redBag;
        // Clicks go through Butterknife's debouncing listener before reaching titleClick, which
        // then applies its own double-click check.
        redBag.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.titleClick(p0);
            }
        });
        View coupon = Utils.findRequiredView(source, R.id.tv_red_bag_cashbach_coupon, "field 'mCoupon' and method 'titleClick'");
        target.mCoupon = Utils.castView(coupon, R.id.tv_red_bag_cashbach_coupon, "field 'mCoupon'", TextView.class);
        couponView = coupon;
        coupon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.titleClick(p0);
            }
        });
        // The back and rule views have no activity field; only their click listeners are bound.
        backView = Utils.findRequiredView(source, R.id.tv_back, "method 'titleClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.titleClick(p0);
            }
        });
        rightView = Utils.findRequiredView(source, R.id.tv_right, "method 'titleClick'");
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.titleClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RedBagCouponActivity target = this.target;
        // Throws on a second call, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slidingTabLayout = null;
        target.viewPager = null;
        target.mRedBag = null;
        target.mCoupon = null;

        redBagView.setOnClickListener(null);
        redBagView = null;
        couponView.setOnClickListener(null);
        couponView = null;

        backView.setOnClickListener(null);
        backView = null;

        rightView.setOnClickListener(null);
        rightView = null;

        // The base binding is unbound last, after this class's own fields and listeners are
        // cleared.
        super.unbind();
    }
}
