/*
 * Binds SelectorPictureActivity's index label and banner after the base activity binding, and
 * clears them on unbind.
 */
package com.brisario.app.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.brisario.app.R;

public class SelectorPictureActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectorPictureActivity target;

  @UiThread
  public SelectorPictureActivity_ViewBinding(SelectorPictureActivity target) {
    // The one-argument form looks the views up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectorPictureActivity_ViewBinding(SelectorPictureActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both ids are required, so a subclass layout without either one fails here with the field
    // named in the error.
    target.tvActivityProductIndex = Utils.findRequiredViewAsType(source, R.id.tv_activity_product_index, "field 'tvActivityProductIndex'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
  }

  @Override
  public void unbind() {
    SelectorPictureActivity target = this.target;
    // Calling unbind twice throws; the second call finds target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActivityProductIndex = null;
    target.banner = null;

    // The parent binding is released after this class's two fields are cleared.
    super.unbind();
  }
}
