/*
 * Binds MarkActivity's tab strip and ViewPager by id when it is constructed, and nulls them again
 * in unbind; a missing id makes the lookup throw.
 */
package com.brisario.app.ui.client.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class MarkActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MarkActivity target;

    @UiThread
    public MarkActivity_ViewBinding(MarkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MarkActivity_ViewBinding(MarkActivity target, View source) {
        super(target, source);

        this.target = target;

        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MarkActivity target = this.target;
        // Calling unbind twice throws, because the first call clears target; the base class unbind
        // runs after this class's fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slidingTabLayout = null;
        target.viewPager = null;

        super.unbind();
    }
}
