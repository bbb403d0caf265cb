/*
 * Connects the arrival list screen's recycler view, empty view and refresh layout to their fields.
 * The one-argument constructor searches the window's decor view, and the two-argument form
 * searches the given view; each lookup throws if its view is missing or has another type. unbind
 * nulls the three fields and the target, and a second call throws.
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

public class MaSaleConfirmedArrivalActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaSaleConfirmedArrivalActivity target;

  @UiThread
  public MaSaleConfirmedArrivalActivity_ViewBinding(MaSaleConfirmedArrivalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaSaleConfirmedArrivalActivity_ViewBinding(MaSaleConfirmedArrivalActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MaSaleConfirmedArrivalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.recyclerView = null;
    target.empty = null;
    target.smartRefresh = null;

    super.unbind();
  }
}
