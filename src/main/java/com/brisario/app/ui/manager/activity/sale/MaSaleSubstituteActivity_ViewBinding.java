/*
 * Binds the five views of MaSaleSubstituteActivity from the given root into its fields and routes
 * taps on the type, goods and money text fields to its single onViewClicked handler through
 * debouncing listeners. unbind clears the fields, removes the three listeners, then lets the base
 * binding finish. The recycler view and list layout are bound as fields only and get no listener.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class MaSaleSubstituteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaSaleSubstituteActivity target;

  /**
   * One stored view per clickable field, so unbind can detach each listener after the target
   * reference is cleared.
   */
  private View subsTypeTvView;

  private View subsCommodityTvView;

  private View subsMoneyTvView;

  @UiThread
  public MaSaleSubstituteActivity_ViewBinding(MaSaleSubstituteActivity target) {
    // With no root given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaSaleSubstituteActivity_ViewBinding(final MaSaleSubstituteActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each clickable field is found once as a plain View and then cast, so one instance serves
    // both the field and the listener; a missing id throws with a message naming both.
    view = Utils.findRequiredView(source, R.id.subs_type_tv, "field 'subsTypeTv' and method 'onViewClicked'");
    target.subsTypeTv = Utils.castView(view, R.id.subs_type_tv, "field 'subsTypeTv'", TextView.class);
    subsTypeTvView = view;
    // All three listeners call the same handler, which tells the views apart by id; the debouncing
    // drops taps that follow too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subs_commodity_tv, "field 'subsCommodityTv' and method 'onViewClicked'");
    target.subsCommodityTv = Utils.castView(view, R.id.subs_commodity_tv, "field 'subsCommodityTv'", TextView.class);
    subsCommodityTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler view and list layout are bound without any listener.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.subsListLay = Utils.findRequiredViewAsType(source, R.id.subs_list_lay, "field 'subsListLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.subs_money_tv, "field 'subsMoneyTv' and method 'onViewClicked'");
    target.subsMoneyTv = Utils.castView(view, R.id.subs_money_tv, "field 'subsMoneyTv'", TextView.class);
    subsMoneyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaSaleSubstituteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners, and the target reference was already dropped, so a
    // second unbind throws.
    target.subsTypeTv = null;
    target.subsCommodityTv = null;
    target.recyclerView = null;
    target.subsListLay = null;
    target.subsMoneyTv = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    subsTypeTvView.setOnClickListener(null);
    subsTypeTvView = null;
    subsCommodityTvView.setOnClickListener(null);
    subsCommodityTvView = null;
    subsMoneyTvView.setOnClickListener(null);
    subsMoneyTvView = null;

    super.unbind();
  }
}
