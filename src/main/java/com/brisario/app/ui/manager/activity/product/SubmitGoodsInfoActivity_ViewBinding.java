/*
 * Connects the activity's fields and tap handling to views found under a root view. It finds each
 * required view, casts it to the field's type and routes taps on the code, add and submit views
 * through debouncing listeners to onViewClicked. unbind undoes this by clearing fields and
 * listeners, and it may run only once.
 */
package com.brisario.app.ui.manager.activity.product;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class SubmitGoodsInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SubmitGoodsInfoActivity target;

  /**
   * Kept only so unbind can remove the listener from the code view.
   */
  private View view7f0a0622;

  private View view7f0a0608;

  private View view7f0a0750;

  @UiThread
  public SubmitGoodsInfoActivity_ViewBinding(SubmitGoodsInfoActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitGoodsInfoActivity_ViewBinding(final SubmitGoodsInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view7f0a0622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view7f0a0608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    // The submit view gets a listener but no field.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view7f0a0750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitGoodsInfoActivity target = this.target;
    // A second call throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;
    target.tvSort = null;
    target.tvAdd = null;
    target.mRecyclerView = null;
    target.mCheckBox = null;

    view7f0a0622.setOnClickListener(null);
    view7f0a0622 = null;
    view7f0a0608.setOnClickListener(null);
    view7f0a0608 = null;
    view7f0a0750.setOnClickListener(null);
    view7f0a0750 = null;

    // The base bindings are released after this class's own bindings.
    super.unbind();
  }
}
