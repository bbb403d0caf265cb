/*
 * Binds MaSaleOrderHistroyActivity's tab strip and pager fields to views found under a root view,
 * and nulls them again in unbind before the base class clears its own bindings. A missing or
 * mistyped id throws during construction, and a second unbind throws IllegalStateException.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class MaSaleOrderHistroyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaSaleOrderHistroyActivity target;

  @UiThread
  public MaSaleOrderHistroyActivity_ViewBinding(MaSaleOrderHistroyActivity target) {
    // The single-argument form searches the window's decor view, so it must run after the
    // activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaSaleOrderHistroyActivity_ViewBinding(MaSaleOrderHistroyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MaSaleOrderHistroyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
