/*
 * ButterKnife binding for SumFragment: the constructor finds seven views under the given root and
 * assigns them to the fragment's fields, and unbind clears them again. Each lookup fails with an
 * exception if the id is missing or the view has the wrong type. Calling unbind a second time
 * throws.
 */
package com.brisario.app.ui.client.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SumFragment_ViewBinding implements Unbinder {
  private SumFragment target;

  @UiThread
  public SumFragment_ViewBinding(SumFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view is not of the requested class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_red_bag_coupon_sum, "field 'tvSum'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SumFragment target = this.target;
    // target is cleared before the fields, so any later unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views so they are not held past
    // unbinding.
    target.recyclerView = null;
    target.empty = null;
    target.smartRefresh = null;
    target.tvSum = null;
    target.tvTip = null;
    target.tvTime = null;
    target.tvMoney = null;
  }
}
