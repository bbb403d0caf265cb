/*
 * Binds the confirm-price screen's list, code text and confirm button to fields of
 * SaleConfirmPriceActivity, and sends confirm taps to its onViewClick handler. ButterKnife helpers
 * look up each view under a root view; the one-argument constructor uses the window's decor view
 * as that root. The fields and the listener stay live until unbind, which may run only once.
 */
package com.brisario.app.ui.manager.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class SaleConfirmPriceActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SaleConfirmPriceActivity target;

    /**
     * Held so that unbind can detach the listener from the same view instance it was attached to.
     */
    private View tvConfirmView;

    @UiThread
    public SaleConfirmPriceActivity_ViewBinding(SaleConfirmPriceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaleConfirmPriceActivity_ViewBinding(final SaleConfirmPriceActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        View view;
        // One lookup serves both the field and the click handler, so the error text names both; a
        // missing view fails here, when the binding is built.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so one tap
        // triggers onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SaleConfirmPriceActivity target = this.target;
        // A second unbind throws here instead of silently clearing fields that are already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tvCode = null;
        target.tvConfirm = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;

        super.unbind();
    }
}
