/*
 * Connects the hub's tab bar to its field: the constructor finds goods_commonTabLayout under the
 * source view, which defaults to the window's decor view, and fails if the view is missing or has
 * another type. unbind clears the field and the held target, so calling it a second time throws.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.flyco.tablayout.CommonTabLayout;

public class MaSaleAllocateOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaSaleAllocateOrderActivity target;

  @UiThread
  public MaSaleAllocateOrderActivity_ViewBinding(MaSaleAllocateOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaSaleAllocateOrderActivity_ViewBinding(MaSaleAllocateOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.goodsCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.goods_commonTabLayout, "field 'goodsCommonTabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    MaSaleAllocateOrderActivity target = this.target;
    // target was nulled by the first unbind, so this check turns a repeated unbind into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsCommonTabLayout = null;

    super.unbind();
  }
}
