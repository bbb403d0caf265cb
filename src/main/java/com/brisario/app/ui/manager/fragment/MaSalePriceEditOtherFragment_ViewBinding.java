/*
 * Binds MaSalePriceEditOtherFragment's price and remark fields and routes the submit view's
 * debounced clicks to onViwClick; unbind nulls the fields and detaches the listener, and may run
 * only once.
 */
package com.brisario.app.ui.manager.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;

public class MaSalePriceEditOtherFragment_ViewBinding implements Unbinder {
    private MaSalePriceEditOtherFragment target;

    private View view7f0a00d1;

    @UiThread
    public MaSalePriceEditOtherFragment_ViewBinding(final MaSalePriceEditOtherFragment target, View source) {
        this.target = target;

        target.edPrice = Utils.findRequiredViewAsType(source, R.id.dialog_input_et, "field 'edPrice'", EditText.class);
        target.edMark = Utils.findRequiredViewAsType(source, R.id.ed_mark, "field 'edMark'", EditText.class);
        // The lookup throws if the submit view id is missing from the layout.
        view7f0a00d1 = Utils.findRequiredView(source, R.id.dialog_submit_tv, "method 'onViwClick'");
        view7f0a00d1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViwClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MaSalePriceEditOtherFragment target = this.target;
        // Clearing target first makes a repeated unbind throw instead of touching nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edPrice = null;
        target.edMark = null;

        view7f0a00d1.setOnClickListener(null);
        view7f0a00d1 = null;
    }
}
