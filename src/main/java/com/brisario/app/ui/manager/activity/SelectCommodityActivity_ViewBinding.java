/*
 * Binds SelectCommodityActivity's tab layout, pager, submit button and rule text from a root view,
 * and sends submit taps to its onViewClicked method. The one-argument constructor uses the
 * window's decor view as the root; unbind, allowed once, clears the four fields and detaches the
 * listener.
 */
package com.brisario.app.ui.manager.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class SelectCommodityActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SelectCommodityActivity target;

    /**
     * Held so that unbind can remove the click listener from the same view.
     */
    private View submitTvView;

    @UiThread
    public SelectCommodityActivity_ViewBinding(SelectCommodityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectCommodityActivity_ViewBinding(final SelectCommodityActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", VerticalTabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        View view;
        // A single lookup feeds both the field and the click handler, so a missing view fails when
        // the binding is built.
        view = Utils.findRequiredView(source, R.id.submit_tv, "field 'mSubmitTv' and method 'onViewClicked'");
        target.mSubmitTv = Utils.castView(view, R.id.submit_tv, "field 'mSubmitTv'", TextView.class);
        submitTvView = view;
        // The debouncing listener ignores clicks that arrive in quick succession, which adds to
        // the activity's own double-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // All four views are required; if any one is missing, the constructor throws before the
        // activity uses them.
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectCommodityActivity target = this.target;
        // Calling unbind a second time throws instead of clearing fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTablayout = null;
        target.mViewpager = null;
        target.mSubmitTv = null;
        target.tvRule = null;

        // Detaching the listener drops its reference to the activity, so the activity can be
        // collected.
        submitTvView.setOnClickListener(null);
        submitTvView = null;

        super.unbind();
    }
}
