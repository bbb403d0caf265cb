/*
 * Binds the two views of MaSaleOrderManagerActivity by id and releases them again. The
 * one-argument constructor searches the window's decor view, and the other searches the given root
 * after the base binding has done its own work. unbind clears the fields before calling the base
 * unbind. It throws if it runs a second time, because the first call sets target to null.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class MaSaleOrderManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaSaleOrderManagerActivity target;

  @UiThread
  public MaSaleOrderManagerActivity_ViewBinding(MaSaleOrderManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaSaleOrderManagerActivity_ViewBinding(MaSaleOrderManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MaSaleOrderManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
