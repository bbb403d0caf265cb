/*
 * Assigns `PutAwayActivity`'s tab layout and title text fields from views found by id, and clears
 * them again in `unbind`. The one-argument constructor searches the whole window by using its
 * decor view as the root. `Utils.findRequiredViewAsType` throws if an id is missing or the view
 * has another type, and its description string names the field in that error.
 */
package com.brisario.app.ui.manager.activity.product;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.flyco.tablayout.CommonTabLayout;

public class PutAwayActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * This is nulled by the first `unbind`, which lets a second call be detected.
   */
  private PutAwayActivity target;

  @UiThread
  public PutAwayActivity_ViewBinding(PutAwayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutAwayActivity_ViewBinding(PutAwayActivity target, View source) {
    super(target, source);
    this.target = target;

    target.goodsCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.goods_commonTabLayout, "field 'goodsCommonTabLayout'", CommonTabLayout.class);
    target.tvContainerName = Utils.findRequiredViewAsType(source, R.id.tv_container_name, "field 'tvContainerName'", TextView.class);
  }

  @Override
  public void unbind() {
    PutAwayActivity target = this.target;
    // Calling `unbind` twice throws, because the first call has already cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsCommonTabLayout = null;
    target.tvContainerName = null;

    // The base class clears its own bindings only after this class has cleared its fields.
    super.unbind();
  }
}
