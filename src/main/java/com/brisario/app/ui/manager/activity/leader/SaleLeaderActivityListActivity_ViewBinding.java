/*
 * Binds the views of SaleLeaderActivityListActivity. The constructor finds four required views in
 * the source view and assigns them to the target's fields, and the superclass binds its own views
 * first. unbind clears those fields and the stored target before calling the superclass unbind.
 */
package com.brisario.app.ui.manager.activity.leader;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.flyco.tablayout.CommonTabLayout;

public class SaleLeaderActivityListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SaleLeaderActivityListActivity target;

  @UiThread
  public SaleLeaderActivityListActivity_ViewBinding(SaleLeaderActivityListActivity target) {
    // With no source view given, lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleLeaderActivityListActivity_ViewBinding(SaleLeaderActivityListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.goodsCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.goods_commonTabLayout, "field 'goodsCommonTabLayout'", CommonTabLayout.class);
    target.commonTabLayout2 = Utils.findRequiredViewAsType(source, R.id.commonTabLayout2, "field 'commonTabLayout2'", CommonTabLayout.class);
    target.commonTabLayoutPrice = Utils.findRequiredViewAsType(source, R.id.commonTabLayoutPrice, "field 'commonTabLayoutPrice'", CommonTabLayout.class);
    target.mContainerName = Utils.findRequiredViewAsType(source, R.id.tv_container_name, "field 'mContainerName'", TextView.class);
  }

  @Override
  public void unbind() {
    SaleLeaderActivityListActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsCommonTabLayout = null;
    target.commonTabLayout2 = null;
    target.commonTabLayoutPrice = null;
    target.mContainerName = null;

    super.unbind();
  }
}
