/*
 * Connects the history activity to its layout by looking up its recycler view, empty layout and
 * refresh layout by id and storing them in its fields. It also clears those fields when unbinding.
 * The one-argument constructor searches the whole window, while the two-argument form searches a
 * given root view.
 */
package com.brisario.app.ui.manager.activity.leader;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.brisario.app.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaLeaPlaceOrderCheckHistroyActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MaLeaPlaceOrderCheckHistroyActivity target;

    @UiThread
    public MaLeaPlaceOrderCheckHistroyActivity_ViewBinding(MaLeaPlaceOrderCheckHistroyActivity target) {
        // The window's decor view is the root, so the search covers the activity's whole content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaLeaPlaceOrderCheckHistroyActivity_ViewBinding(MaLeaPlaceOrderCheckHistroyActivity target, View source) {
        super(target, source);

        this.target = target;

        // Fails with an error naming the field if the view is missing or is not of the expected
        // type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MaLeaPlaceOrderCheckHistroyActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.empty = null;
        target.smartRefresh = null;

        // The activity's own fields are cleared before the base class releases its bindings.
        super.unbind();
    }
}
