/*
 * Binds MaWareOrderManagerActivity's tab strip and pager to its fields after the base binding
 * runs. unbind nulls both fields once and then calls the base unbind.
 */
package com.brisario.app.ui.manager.activity.warehouse;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class MaWareOrderManagerActivity_ViewBinding extends BaseActivity_ViewBinding {

    private MaWareOrderManagerActivity target;

    @UiThread
    public MaWareOrderManagerActivity_ViewBinding(MaWareOrderManagerActivity target) {
        // The decor view is the search root, so the activity's layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaWareOrderManagerActivity_ViewBinding(MaWareOrderManagerActivity target, View source) {
        super(target, source);
        this.target = target;

        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MaWareOrderManagerActivity target = this.target;
        // A repeated unbind throws instead of clearing anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slidingTabLayout = null;
        target.viewPager = null;

        super.unbind();
    }
}
