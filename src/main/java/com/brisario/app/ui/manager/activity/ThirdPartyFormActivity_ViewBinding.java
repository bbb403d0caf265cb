/*
 * Generated view binder for ThirdPartyFormActivity. The constructor looks up each required view by
 * id and stores it in the activity's field. It routes the four clickable areas to onViewClicked
 * through debouncing listeners. unbind reverses this, and it can run only once.
 */
package com.brisario.app.ui.manager.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class ThirdPartyFormActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ThirdPartyFormActivity target;

  /**
   * These click targets are kept only so unbind can detach their listeners.
   */
  private View formStartDateLay;
  private View formEndDateLay;
  private View topSubmitTv;
  private View formTopMarketLay;

  @UiThread
  public ThirdPartyFormActivity_ViewBinding(ThirdPartyFormActivity target) {
    // With no source view given, lookups start from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdPartyFormActivity_ViewBinding(final ThirdPartyFormActivity target, View source) {
    // The base binder binds the inherited fields first; the matching super.unbind runs last in
    // unbind.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if an id is missing from the layout or has another
    // type, instead of leaving a null field.
    target.formTopMarketTv = Utils.findRequiredViewAsType(source, R.id.form_top_market_tv, "field 'formTopMarketTv'", TextView.class);
    target.formStartDateTv = Utils.findRequiredViewAsType(source, R.id.form_start_date_tv, "field 'formStartDateTv'", TextView.class);
    target.formEndDateTv = Utils.findRequiredViewAsType(source, R.id.form_end_date_tv, "field 'formEndDateTv'", TextView.class);
    target.mTable = Utils.findRequiredViewAsType(source, R.id.table, "field 'mTable'", SmartTable.class);
    target.edPrice = Utils.findRequiredViewAsType(source, R.id.ed_price, "field 'edPrice'", EditText.class);
    target.edBatchId = Utils.findRequiredViewAsType(source, R.id.ed_batch_id, "field 'edBatchId'", EditText.class);
    target.formTopTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.form_top_total_price_tv, "field 'formTopTotalPriceTv'", TextView.class);
    target.formTopWeightTv = Utils.findRequiredViewAsType(source, R.id.form_top_weight_tv, "field 'formTopWeightTv'", TextView.class);
    target.formTopPriceTv = Utils.findRequiredViewAsType(source, R.id.form_top_price_tv, "field 'formTopPriceTv'", TextView.class);
    target.formTopNumberTv = Utils.findRequiredViewAsType(source, R.id.form_top_number_tv, "field 'formTopNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.form_start_date_lay, "method 'onViewClicked'");
    formStartDateLay = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one; the
    // activity also applies its own fast double click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_end_date_lay, "method 'onViewClicked'");
    formEndDateLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_submit_tv, "method 'onViewClicked'");
    topSubmitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_top_market_lay, "method 'onViewClicked'");
    formTopMarketLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThirdPartyFormActivity target = this.target;
    // target is cleared before the fields are, so a second unbind fails with this exception
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formTopMarketTv = null;
    target.formStartDateTv = null;
    target.formEndDateTv = null;
    target.mTable = null;
    target.edPrice = null;
    target.edBatchId = null;
    target.formTopTotalPriceTv = null;
    target.formTopWeightTv = null;
    target.formTopPriceTv = null;
    target.formTopNumberTv = null;

    // Listeners are removed so the views no longer hold the anonymous classes that refer to the
    // activity.
    formStartDateLay.setOnClickListener(null);
    formStartDateLay = null;
    formEndDateLay.setOnClickListener(null);
    formEndDateLay = null;
    topSubmitTv.setOnClickListener(null);
    topSubmitTv = null;
    formTopMarketLay.setOnClickListener(null);
    formTopMarketLay = null;

    super.unbind();
  }
}
