/*
 * Looks up the tab strip and the pager by ID and assigns them to MaOrderTrackingActivity's fields;
 * unbind clears both and then the base binding.
 */
package com.brisario.app.ui.manager.activity.leader;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class MaOrderTrackingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaOrderTrackingActivity target;

  @UiThread
  public MaOrderTrackingActivity_ViewBinding(MaOrderTrackingActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaOrderTrackingActivity_ViewBinding(MaOrderTrackingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MaOrderTrackingActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
