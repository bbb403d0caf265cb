/*
 * Binds the history activity's recycler view, empty layout and refresh layout by id into its
 * fields, and clears them again on unbind. The one-argument constructor looks the views up under
 * the window's decor view. The two-argument constructor lets the caller give another root view.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.brisario.app.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaSaleConfirmedArrivalHistroyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaSaleConfirmedArrivalHistroyActivity target;

  @UiThread
  public MaSaleConfirmedArrivalHistroyActivity_ViewBinding(MaSaleConfirmedArrivalHistroyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaSaleConfirmedArrivalHistroyActivity_ViewBinding(MaSaleConfirmedArrivalHistroyActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. Binding therefore fails at once rather than leaving a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MaSaleConfirmedArrivalHistroyActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.empty = null;
    target.smartRefresh = null;

    // The superclass releases its own bindings only after this class has cleared its fields.
    super.unbind();
  }
}
