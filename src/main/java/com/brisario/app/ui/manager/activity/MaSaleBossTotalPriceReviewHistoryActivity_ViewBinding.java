/*
 * Binds the recycler view, empty layout and refresh layout of
 * MaSaleBossTotalPriceReviewHistoryActivity by id into its @BindView fields, and nulls them on
 * unbind so the activity no longer holds the views. Each lookup is required, so a layout lacking
 * one of these ids fails at bind time.
 */
package com.brisario.app.ui.manager.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;
import com.brisario.app.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaSaleBossTotalPriceReviewHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaSaleBossTotalPriceReviewHistoryActivity target;

  @UiThread
  public MaSaleBossTotalPriceReviewHistoryActivity_ViewBinding(
      MaSaleBossTotalPriceReviewHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaSaleBossTotalPriceReviewHistoryActivity_ViewBinding(
      MaSaleBossTotalPriceReviewHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MaSaleBossTotalPriceReviewHistoryActivity target = this.target;
    // Unbinding twice throws; clearing target before the fields marks this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.empty = null;
    target.smartRefresh = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
