/*
 * Butter Knife binding for DailyDeliveryActivity: after the base class binds its own views, the
 * time strip and image are looked up by id, failing if either is missing or of another type.
 * unbind clears both fields before the base class unbinds.
 */
package com.brisario.app.ui.client.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseListActivity_ViewBinding;

public class DailyDeliveryActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private DailyDeliveryActivity target;

  @UiThread
  public DailyDeliveryActivity_ViewBinding(DailyDeliveryActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyDeliveryActivity_ViewBinding(DailyDeliveryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTimeRecyclerView = Utils.findRequiredViewAsType(source, R.id.mTimeRecyclerView, "field 'mTimeRecyclerView'", RecyclerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    DailyDeliveryActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeRecyclerView = null;
    target.img = null;

    super.unbind();
  }
}
