/*
 * Binds MaWareOrderHistroyActivity's tab strip and pager to its fields after the base binding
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

public class MaWareOrderHistroyActivity_ViewBinding extends BaseActivity_ViewBinding {

    private MaWareOrderHistroyActivity target;

    @UiThread
    public MaWareOrderHistroyActivity_ViewBinding(MaWareOrderHistroyActivity target) {
        // The decor view is searched, so the activity's content must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaWareOrderHistroyActivity_ViewBinding(MaWareOrderHistroyActivity target, View source) {
        super(target, source);
        this.target = target;

        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MaWareOrderHistroyActivity target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slidingTabLayout = null;
        target.viewPager = null;

        super.unbind();
    }
}
