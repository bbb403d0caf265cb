/*
 * Binds the tab strip and the ViewPager of the place-order screen to the activity's fields, and
 * clears them on unbind. The one-argument constructor searches from the window's decor view.
 */
package com.brisario.app.ui.manager.activity.warehouse;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class MaWarePlaceOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaWarePlaceOrderActivity target;

  @UiThread
  public MaWarePlaceOrderActivity_ViewBinding(MaWarePlaceOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaWarePlaceOrderActivity_ViewBinding(MaWarePlaceOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MaWarePlaceOrderActivity target = this.target;
    // Clearing target first makes a second unbind throw an IllegalStateException instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
