/*
 * Assigns PlatformEditFragmentDialog's annotated view fields by id from the inflated root, and
 * sends clicks on the check icon, close, select-all and submit views to onViewClick. Every lookup
 * is required, so a missing id or a wrong view type fails with the quoted field description. The
 * click views are kept so that unbind can detach their listeners. unbind nulls the dialog's fields
 * and may be called only once.
 */
package com.brisario.app.ui.client.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;

public class PlatformEditFragmentDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null value marks the bindings as already released.
     */
    private PlatformEditFragmentDialog target;

    /**
     * These click views are kept only so that unbind can remove their listeners.
     */
    private View ivCheckView;
    private View ivCloseView;
    private View selectAllView;
    private View submitView;

    @UiThread
    public PlatformEditFragmentDialog_ViewBinding(final PlatformEditFragmentDialog target, View source) {
        this.target = target;


        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvUnit'", TextView.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // iv_check is both a bound field and a click source, so one lookup serves both uses, and
        // castView then checks its type.
        View viewId = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onViewClick'");
        target.ivCheck = Utils.castView(viewId, R.id.iv_check, "field 'ivCheck'", ImageView.class);
        ivCheckView = viewId;
        // The debouncing wrapper holds back a repeat click that comes in quick succession before
        // passing it to onViewClick.
        viewId.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.layMarkContainer = Utils.findRequiredView(source, R.id.lay_mark_container, "field 'layMarkContainer'");
        target.tvMarkTitle = Utils.findRequiredViewAsType(source, R.id.tv_mark_title, "field 'tvMarkTitle'", TextView.class);
        target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        // viewId is reused for views that are looked up only for their clicks and are never stored
        // as fields.
        viewId = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
        ivCloseView = viewId;
        viewId.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        viewId = Utils.findRequiredView(source, R.id.tv_select_all, "method 'onViewClick'");
        selectAllView = viewId;
        viewId.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        viewId = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
        submitView = viewId;
        viewId.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        PlatformEditFragmentDialog target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the views, so any later unbind call finds the released
        // state.
        this.target = null;

        target.tvCode = null;
        target.tvUnit = null;
        target.etPrice = null;
        target.recyclerView = null;
        target.ivCheck = null;
        target.layMarkContainer = null;
        target.tvMarkTitle = null;
        target.etMark = null;
        target.tvTitle = null;

        // Removing the listeners drops the anonymous listeners' references to the dialog, so these
        // views no longer call into it.
        ivCheckView.setOnClickListener(null);
        ivCheckView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        selectAllView.setOnClickListener(null);
        selectAllView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
