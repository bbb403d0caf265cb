/*
 * Binds MaWareOrdersReturnActivity's list, refresh layout and empty layout to its fields after the
 * base binding runs. unbind nulls them exactly once and then calls the base unbind, which releases
 * the base class's bindings last.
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

public class MaWareOrdersReturnActivity_ViewBinding extends BaseActivity_ViewBinding {

    private MaWareOrdersReturnActivity target;

    @UiThread
    public MaWareOrdersReturnActivity_ViewBinding(MaWareOrdersReturnActivity target) {
        // Binding against the window's decor view requires the activity's layout to be set first,
        // or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaWareOrdersReturnActivity_ViewBinding(MaWareOrdersReturnActivity target, View source) {
        super(target, source);
        this.target = target;

        target.rvActivityMaOrdersReturn = Utils.findRequiredViewAsType(source, R.id.rv_activity_ma_orders_return, "field 'rvActivityMaOrdersReturn'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
    }

    @Override
    public void unbind() {
        MaWareOrdersReturnActivity target = this.target;
        // target doubles as the bound flag: null means the fields were already cleared, and a
        // second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvActivityMaOrdersReturn = null;
        target.smartRefresh = null;
        target.empty = null;

        // The base class releases its own bindings only after this class's fields are nulled.
        super.unbind();
    }
}
