/*
 * Binds MainActivity's tab bar from its layout and clears the field again in unbind. The base
 * binding is set up before this and released after it. A second unbind throws, because the target
 * reference is cleared first.
 */
package com.brisario.app.ui.client;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.flyco.tablayout.CommonTabLayout;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails at once if the layout has no view with this id or if that view isn't a
    // CommonTabLayout.
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field after unbind lets the tab bar view be released with the activity.
    target.commonTabLayout = null;

    super.unbind();
  }
}
