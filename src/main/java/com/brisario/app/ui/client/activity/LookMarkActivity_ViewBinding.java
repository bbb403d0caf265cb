/*
 * Binds LookMarkActivity's refresh layout, list and empty view by id when it is constructed, and
 * clears those fields again in unbind. Utils.findRequiredViewAsType throws if the layout lacks an
 * id or the view has the wrong type.
 */
package com.brisario.app.ui.client.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.brisario.app.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LookMarkActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LookMarkActivity target;

    @UiThread
    public LookMarkActivity_ViewBinding(LookMarkActivity target) {
        // Without an explicit root view, the lookup searches the activity window's whole decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LookMarkActivity_ViewBinding(LookMarkActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
    }

    @Override
    public void unbind() {
        LookMarkActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call; target is nulled
        // before the fields are cleared, and the base class unbinds last.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.smartRefresh = null;
        target.empty = null;

        super.unbind();
    }
}
