/*
 * Looks up the manager activity's sliding tab layout and view pager by id, stores them in its
 * fields and nulls them on unbind. There are no click bindings, so unbind only clears these two
 * fields before the base unbind. A second unbind throws because the stored target is cleared
 * first.
 */
package com.brisario.app.ui.manager.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class MaProductsManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaProductsManagerActivity target;

  @UiThread
  public MaProductsManagerActivity_ViewBinding(MaProductsManagerActivity target) {
    // Uses the activity's decor view as the search root for both required views, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaProductsManagerActivity_ViewBinding(MaProductsManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MaProductsManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
