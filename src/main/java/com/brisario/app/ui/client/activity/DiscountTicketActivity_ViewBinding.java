/*
 * Binds the tab strip and pager of DiscountTicketActivity on top of BaseActivity_ViewBinding. The
 * base constructor runs first and the base unbind runs last. As a result, the base views are bound
 * before this class's two fields and are released after them.
 */
package com.brisario.app.ui.client.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class DiscountTicketActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * This reference becomes null after unbind, which makes a second unbind call throw.
   */
  private DiscountTicketActivity target;

  @UiThread
  public DiscountTicketActivity_ViewBinding(DiscountTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountTicketActivity_ViewBinding(DiscountTicketActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups throw if the id is missing or the view has another type.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DiscountTicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
