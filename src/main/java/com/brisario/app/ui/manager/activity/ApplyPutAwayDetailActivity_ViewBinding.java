/*
 * Binds the views of the ApplyPutAwayDetailActivity screen to that activity's fields, and sends
 * clicks on the submit text, the attribute row and the price row to its onViewClicked. The
 * constructor looks up each view under the source root and fails if a required one is absent. It
 * also keeps the three clickable views in its own fields so that unbind can detach their listeners
 * later. unbind clears the target first, then nulls every bound field, removes the listeners and
 * finally hands off to the base class.
 */
package com.brisario.app.ui.manager.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class ApplyPutAwayDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set by the constructor and cleared by unbind. A null value means the bindings have already
     * been released.
     */
    private ApplyPutAwayDetailActivity target;

    /**
     * The constructor fills these with the lay_attr, lay_price and tv_submit views, in field
     * order, so that unbind can reach them.
     */
    private View view7f0a02f1;
    private View view7f0a0366;
    private View view7f0a0750;

    @UiThread
    public ApplyPutAwayDetailActivity_ViewBinding(ApplyPutAwayDetailActivity target) {
        // The window's decor view is used as the root, so each id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyPutAwayDetailActivity_ViewBinding(final ApplyPutAwayDetailActivity target, View source) {
        // The base binding runs first and binds whatever fields it owns before this class adds its
        // own.
        super(target, source);

        this.target = target;

        target.etPutAwayDetailName = Utils.findRequiredViewAsType(source, R.id.et_put_away_detail_name, "field 'etPutAwayDetailName'", EditText.class);
        target.etPutAwayDetailNum = Utils.findRequiredViewAsType(source, R.id.et_put_away_detail_num, "field 'etPutAwayDetailNum'", EditText.class);
        target.tvPutAwayDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_put_away_detail_price, "field 'tvPutAwayDetailPrice'", TextView.class);
        target.tvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'tvProductType'", TextView.class);
        target.etProductArrivaltime = Utils.findRequiredViewAsType(source, R.id.et_product_arrivaltime, "field 'etProductArrivaltime'", EditText.class);
        target.productArrivaltimeDayLay = Utils.findRequiredViewAsType(source, R.id.product_arrivaltime_day_lay, "field 'productArrivaltimeDayLay'", RelativeLayout.class);
        target.vArrival = Utils.findRequiredView(source, R.id.v_arrival, "field 'vArrival'");
        target.cbTop = Utils.findRequiredViewAsType(source, R.id.cb_top, "field 'cbTop'", CheckBox.class);
        target.layToTop = Utils.findRequiredViewAsType(source, R.id.lay_to_top, "field 'layToTop'", RelativeLayout.class);
        target.cbVip = Utils.findRequiredViewAsType(source, R.id.cb_vip, "field 'cbVip'", CheckBox.class);

        View view;
        // The description names both the field and the method, so a failed lookup reports which
        // binding needed the view.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view7f0a0750 = view;
        // All three clickable views forward to the same onViewClicked, which has to tell them
        // apart by view id. The debouncing listener drops clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // lay_attr is looked up only to attach the click handler and is stored in no activity
        // field.
        view = Utils.findRequiredView(source, R.id.lay_attr, "method 'onViewClicked'");
        view7f0a02f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_price, "method 'onViewClicked'");
        view7f0a0366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyPutAwayDetailActivity target = this.target;
        // A second call to unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPutAwayDetailName = null;
        target.etPutAwayDetailNum = null;
        target.tvPutAwayDetailPrice = null;
        target.tvProductType = null;
        target.etProductArrivaltime = null;
        target.productArrivaltimeDayLay = null;
        target.vArrival = null;
        target.cbTop = null;
        target.layToTop = null;
        target.cbVip = null;
        target.tvSubmit = null;

        // Removing the listeners stops the views from keeping anonymous listeners that point back
        // at the activity.
        view7f0a0750.setOnClickListener(null);
        view7f0a0750 = null;
        view7f0a02f1.setOnClickListener(null);
        view7f0a02f1 = null;
        view7f0a0366.setOnClickListener(null);
        view7f0a0366 = null;

        super.unbind();
    }
}
