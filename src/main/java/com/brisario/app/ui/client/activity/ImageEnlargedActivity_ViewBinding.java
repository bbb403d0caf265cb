/*
 * Binds the full-screen ImageView and the banner of ImageEnlargedActivity after the base binding
 * runs. In unbind it clears these two fields before handing over to BaseActivity_ViewBinding. A
 * second unbind throws, since target is null after the first.
 */
package com.brisario.app.ui.client.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class ImageEnlargedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ImageEnlargedActivity target;

  @UiThread
  public ImageEnlargedActivity_ViewBinding(ImageEnlargedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageEnlargedActivity_ViewBinding(ImageEnlargedActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.fullscreen_content, "field 'imageView'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
  }

  @Override
  public void unbind() {
    ImageEnlargedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.banner = null;

    super.unbind();
  }
}
