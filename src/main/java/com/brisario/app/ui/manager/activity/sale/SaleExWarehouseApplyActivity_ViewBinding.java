/*
 * Binds SaleExWarehouseApplyActivity's view fields to views found by id under a root view. Clicks
 * on the discount-type, sort and submit views go to the activity's onViewClick method through
 * debouncing listeners. The constructor fills the fields and installs the listeners. unbind
 * reverses both and may succeed only once per binding.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class SaleExWarehouseApplyActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SaleExWarehouseApplyActivity target;

    /**
     * Kept so unbind can remove the discount-type view's click listener; the next two fields do
     * the same for the sort and submit views.
     */
    private View view2131363408;

    private View view2131363660;

    private View view2131363664;

    @UiThread
    public SaleExWarehouseApplyActivity_ViewBinding(SaleExWarehouseApplyActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set or
        // the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaleExWarehouseApplyActivity_ViewBinding(SaleExWarehouseApplyActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_product_describe, "field 'etDesc'", EditText.class);
        target.etPitchCode = Utils.findRequiredViewAsType(source, R.id.ed_pitch_code, "field 'etPitchCode'", EditText.class);
        target.tvZone = Utils.findRequiredViewAsType(source, R.id.tv_zone, "field 'tvZone'", TextView.class);
        // The view is fetched untyped first because it is both the tvDiscountType field and a
        // click target; castView then checks that it is a TextView before assigning it.
        view = Utils.findRequiredView(source, R.id.tv_discount_type, "field 'tvDiscountType' and method 'onViewClick'");
        target.tvDiscountType = Utils.castView(view, R.id.tv_discount_type, "field 'tvDiscountType'", TextView.class);
        view2131363408 = view;
        // The anonymous listener captures target, which is why unbind must detach it to release
        // the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.etDiscountNum = Utils.findRequiredViewAsType(source, R.id.ed_discount_num, "field 'etDiscountNum'", EditText.class);
        target.etWeight = Utils.findRequiredViewAsType(source, R.id.ed_discount_weight, "field 'etWeight'", EditText.class);
        target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClick'");
        target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
        view2131363660 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The submit view is bound only for its click, so no activity field receives it.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
        view2131363664 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SaleExWarehouseApplyActivity target = this.target;
        // A second unbind throws instead of running again, because the first call sets target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.etDesc = null;
        target.etPitchCode = null;
        target.tvZone = null;
        target.tvDiscountType = null;
        target.etDiscountNum = null;
        target.etWeight = null;
        target.etReason = null;
        target.tvSort = null;

        // Each listener is cleared before its view reference is dropped, so the views no longer
        // point back to the activity.
        view2131363408.setOnClickListener(null);
        view2131363408 = null;
        view2131363660.setOnClickListener(null);
        view2131363660 = null;
        view2131363664.setOnClickListener(null);
        view2131363664 = null;

        // The base class is unbound last, after this subclass has released its own fields and
        // listeners.
        super.unbind();
    }
}
