/*
 * Binds ResaleActivity's three views: the constructor looks up tvMark, tvName and mRecyclerView in
 * the source view, which defaults to the window's decor view, and assigns them to the activity's
 * fields. unbind clears those fields and the stored target before delegating to the base binding.
 * A second unbind call throws.
 */
package com.brisario.app.ui.manager.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class ResaleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ResaleActivity target;

  @UiThread
  public ResaleActivity_ViewBinding(ResaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResaleActivity_ViewBinding(ResaleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tvMark, "field 'tvMark'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ResaleActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails fast instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMark = null;
    target.tvName = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
