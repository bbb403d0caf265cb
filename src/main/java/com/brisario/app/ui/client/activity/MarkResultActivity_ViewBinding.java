/*
 * Wires the tv_back and tv_see views to MarkResultActivity.click and keeps references to both so
 * that unbind can remove their listeners. Both views must exist in the layout, or findRequiredView
 * throws.
 */
package com.brisario.app.ui.client.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class MarkResultActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MarkResultActivity target;

    private View tvBackView;
    private View tvSeeView;

    @UiThread
    public MarkResultActivity_ViewBinding(MarkResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MarkResultActivity_ViewBinding(final MarkResultActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'click'");
        tvBackView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click has been
        // handled, on top of the activity's own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_see, "method 'click'");
        tvSeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MarkResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The listeners are removed before the references are dropped, so a later tap cannot call
        // back into the activity once it is unbound.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvSeeView.setOnClickListener(null);
        tvSeeView = null;

        super.unbind();
    }
}
