package com.brisario.app.ui.manager.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.flyco.tablayout.CommonTabLayout;

public class MaMainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaMainActivity target;

  @UiThread
  public MaMainActivity_ViewBinding(MaMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaMainActivity_ViewBinding(MaMainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ctlActivityMain = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'ctlActivityMain'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    MaMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctlActivityMain = null;

    super.unbind();
  }
}
