/*
 * Finds the tab bar and the view pager that OrdersAfterSaleActivity declares and assigns them to
 * its fields, and unbind nulls both again. Each lookup throws if its id is missing from the layout
 * or the view has the wrong type.
 */
package com.brisario.app.ui.client.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class OrdersAfterSaleActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; null afterward.
   */
  private OrdersAfterSaleActivity target;

  @UiThread
  public OrdersAfterSaleActivity_ViewBinding(OrdersAfterSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrdersAfterSaleActivity_ViewBinding(OrdersAfterSaleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrdersAfterSaleActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;

    // The base class's views are released after this class's own two fields.
    super.unbind();
  }
}
