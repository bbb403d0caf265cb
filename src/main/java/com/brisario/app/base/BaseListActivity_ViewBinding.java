/*
 * Fills BaseListActivity's three view fields from the inflated layout after the parent binding has
 * run, and nulls them again on unbind.
 */
package com.brisario.app.base;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseListActivity target;

  @UiThread
  public BaseListActivity_ViewBinding(BaseListActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseListActivity_ViewBinding(BaseListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup finds the view by id and casts it to the given type; if the id is absent, the
    // error names the field.
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseListActivity target = this.target;
    // Unbinding is allowed once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyLayout = null;
    target.mRecyclerView = null;
    target.smartRefresh = null;

    // This class's fields are cleared first, then the parent clears the fields it bound.
    super.unbind();
  }
}
