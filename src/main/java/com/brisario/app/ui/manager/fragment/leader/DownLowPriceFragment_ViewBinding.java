/*
 * Binds DownLowPriceFragment's search box and container from the source view. Clicks on the
 * category and search icons go to onViewClick through debouncing listeners. unbind undoes all of
 * this once, then calls the base unbind.
 */
package com.brisario.app.ui.manager.fragment.leader;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseListFragment_ViewBinding;

public class DownLowPriceFragment_ViewBinding extends BaseListFragment_ViewBinding {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private DownLowPriceFragment target;
    private View view2131362222;
    private View view2131362516;

    @UiThread
    public DownLowPriceFragment_ViewBinding(final DownLowPriceFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each findRequired call fails if the id is not found in source, and its message names the
        // field or method being bound.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
        view = Utils.findRequiredView(source, R.id.iv_search_category, "method 'onViewClick'");
        view2131362516 = view;
        // DebouncingOnClickListener drops clicks that come too soon after one another, on top of
        // the fragment's own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_search, "method 'onViewClick'");
        view2131362222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DownLowPriceFragment target = this.target;
        // Unbinding twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.mContainer = null;

        // Listeners are removed so the views no longer reference the fragment.
        view2131362516.setOnClickListener(null);
        view2131362516 = null;
        view2131362222.setOnClickListener(null);
        view2131362222 = null;

        // The base class bindings are cleared last, after this class's own.
        super.unbind();
    }
}
