/*
 * Binds SaleWareReturnCenterActivity's five view fields to views found by id under a root view.
 * Clicks on the submit view go to onViewClicked through a debouncing listener. unbind clears those
 * fields and the listener, succeeds only once, and then unbinds the base class.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class SaleWareReturnCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SaleWareReturnCenterActivity target;

    /**
     * Holds the submit view only so unbind can detach its listener, since the activity keeps no
     * field for it.
     */
    private View view2131363664;

    @UiThread
    public SaleWareReturnCenterActivity_ViewBinding(SaleWareReturnCenterActivity target) {
        // Searches from the window's decor view, so the activity's layout must be set before this
        // binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaleWareReturnCenterActivity_ViewBinding(SaleWareReturnCenterActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
        target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
        target.mSpinner = Utils.findRequiredViewAsType(source, R.id.mSpinner, "field 'mSpinner'", MaterialSpinner.class);
        // Because the lookup is required, binding fails with an exception if the layout has no
        // tv_submit view.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        view2131363664 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener captures target, which is why unbind removes it to let go of the
                // activity.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SaleWareReturnCenterActivity target = this.target;
        // A second unbind throws because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNum = null;
        target.etWeight = null;
        target.tvReason = null;
        target.etReason = null;
        target.mSpinner = null;

        view2131363664.setOnClickListener(null);
        view2131363664 = null;

        super.unbind();
    }
}
