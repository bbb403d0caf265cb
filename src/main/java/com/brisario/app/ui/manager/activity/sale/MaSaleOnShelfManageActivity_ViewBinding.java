/*
 * Attaches the goods management screen's tab strip and view pager to the activity's fields and
 * clears them on unbind, which throws on a second call.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class MaSaleOnShelfManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaSaleOnShelfManageActivity target;

  @UiThread
  public MaSaleOnShelfManageActivity_ViewBinding(MaSaleOnShelfManageActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaSaleOnShelfManageActivity_ViewBinding(MaSaleOnShelfManageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MaSaleOnShelfManageActivity target = this.target;
    // A null target means the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
