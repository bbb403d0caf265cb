/*
 * Binds MaWareOneKeyReceiveOrderActivity's list, empty layout and refresh layout to its fields.
 * The constructor runs the base binding first, then looks each view up by id in the source view
 * and writes it into the activity. unbind clears those same fields and then hands off to the base
 * class.
 */
package com.brisario.app.ui.manager.activity.warehouse;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.brisario.app.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaWareOneKeyReceiveOrderActivity_ViewBinding extends BaseActivity_ViewBinding {

    private MaWareOneKeyReceiveOrderActivity target;

    @UiThread
    public MaWareOneKeyReceiveOrderActivity_ViewBinding(MaWareOneKeyReceiveOrderActivity target) {
        // With no source view given, the window's decor view is searched, so the activity's layout
        // must already be set. Otherwise a required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaWareOneKeyReceiveOrderActivity_ViewBinding(MaWareOneKeyReceiveOrderActivity target, View source) {
        super(target, source);
        this.target = target;

        target.rvActivityMaOrdersWaitSend = Utils.findRequiredViewAsType(source, R.id.rv_activity_ma_orders_wait_send, "field 'rvActivityMaOrdersWaitSend'", RecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MaWareOneKeyReceiveOrderActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvActivityMaOrdersWaitSend = null;
        target.empty = null;
        target.smartRefresh = null;

        // The base class's fields are cleared last, after this class's own fields.
        super.unbind();
    }
}
